// Stand-in for netease NIM's RequestCallback (its SDK needs native code); used by the Qiyu stand-in.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
