// Stand-in for the Tencent IM SDK (imsdk 5.x, old TIM API): TIMFriendshipManager.modifySelfProfile,
// which writes the logged-in user's profile in the in-memory IMStore. Takes a Map (the app passes one).
package com.tencent.imsdk;

import com.tencent.imsdk.v2.IMStore;

import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(Map<String, Object> profileMap, final TIMCallBack callBack) {
        String me = IMStore.getLoginUser();
        final int code;
        if (me == null) {
            code = IMStore.ERR_NOT_LOGGED_IN;
        } else if (profileMap == null || profileMap.isEmpty()) {
            code = IMStore.ERR_INVALID_PARAMETERS;
        } else {
            IMStore.setProfile(me, profileMap);
            code = IMStore.OK;
        }
        if (callBack == null) {
            return;
        }
        IMStore.postMain(() -> {
            if (code == IMStore.OK) {
                callBack.onSuccess();
            } else {
                callBack.onError(code, code == IMStore.ERR_NOT_LOGGED_IN ? "not logged in" : "invalid parameters");
            }
        });
    }
}
