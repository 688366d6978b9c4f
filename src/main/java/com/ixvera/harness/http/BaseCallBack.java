package com.ixvera.harness.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Title: 网络请求回调
 * Exactly one of the three methods runs for each request, on the main looper.
 * onSuccess: the server's code was 1; data is the envelope's data (object/array as JSON text,
 * string/number bare, null as ""), msg the server's message.
 * onError: the server answered with another code (or an answer that is no envelope).
 * onFailure: the request did not reach the server or its answer could not be read.
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
