// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): V2TIMManager. The real SDK needs native code;
// this one answers from the in-memory IMStore and calls back on the main looper.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP = new V2TIMFriendshipManager();
    private static final V2TIMConversationManager CONVERSATION = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGE = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP = new V2TIMGroupManager();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP;
    }

    /** Any non-empty user sig is accepted: there is no server here to check it. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // userSig is never handed on to IMStore, so it is not checked at all here, whereas the
        // real SDK rejects a login whose sig its server cannot verify.
        finish(callback, IMStore.login(userID));
    }

    public void logout(V2TIMCallback callback) {
        IMStore.logout();
        finish(callback, IMStore.OK);
    }

    public String getLoginUser() {
        return IMStore.getLoginUser();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        finish(callback, IMStore.quitGroup(IMStore.getLoginUser(), groupID));
    }

    static void finish(final V2TIMCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        IMStore.postMain(() -> {
            if (code == IMStore.OK) {
                callback.onSuccess();
            } else {
                callback.onError(code, describe(code));
            }
        });
    }

    static <T> void finish(final V2TIMValueCallback<T> callback, final int code, final T value) {
        if (callback == null) {
            return;
        }
        IMStore.postMain(() -> {
            if (code == IMStore.OK) {
                callback.onSuccess(value);
            } else {
                callback.onError(code, describe(code));
            }
        });
    }

    static String describe(int code) {
        switch (code) {
            case IMStore.ERR_NOT_LOGGED_IN:
                return "not logged in";
            case IMStore.ERR_INVALID_PARAMETERS:
                return "invalid parameters";
            case IMStore.ERR_NOT_GROUP_MEMBER:
                return "not a group member";
            case IMStore.ERR_OWNER_CANNOT_QUIT:
                return "the group owner cannot quit";
            case IMStore.ERR_GROUP_NOT_FOUND:
                return "group not found";
            case IMStore.ERR_IN_PEER_BLACKLIST:
                return "in the peer's black list";
            default:
                return "error " + code;
        }
    }
}
