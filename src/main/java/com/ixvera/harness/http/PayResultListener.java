/*
 * Declares three no-argument callbacks, one per payment outcome, with no return values.
 */
package com.ixvera.harness.http;

/**
 * Title: 微信支付结果回调
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
