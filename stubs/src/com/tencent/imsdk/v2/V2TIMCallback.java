// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): V2TIMCallback. The real SDK needs native code.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
