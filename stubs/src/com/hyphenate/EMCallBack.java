// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9, needs native code): EMCallBack.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
