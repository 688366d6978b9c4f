/*
 * A one-method callback for a video start click that returns a boolean.
 */
package com.ixvera.harness.widget;

public interface VideoStartCallBack {
     boolean videoStartClick();
}
