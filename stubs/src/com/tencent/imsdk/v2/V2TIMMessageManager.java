// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): V2TIMMessageManager over IMStore.
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    /** Zeroes the unread count of "c2c_"+userID of the logged-in user; the callback may be null. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String me = IMStore.getLoginUser();
        if (me == null) {
            V2TIMManager.finish(callback, IMStore.ERR_NOT_LOGGED_IN);
            return;
        }
        if (userID == null || userID.isEmpty()) {
            V2TIMManager.finish(callback, IMStore.ERR_INVALID_PARAMETERS);
            return;
        }
        IMStore.markRead(me, IMStore.C2C_PREFIX + userID);
        V2TIMManager.finish(callback, IMStore.OK);
    }
}
