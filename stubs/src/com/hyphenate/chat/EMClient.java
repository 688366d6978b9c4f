// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9, needs native code): EMClient. Login state
// and contacts live in the in-memory IM shared with the Tencent stand-ins (com.tencent.imsdk.v2.IMStore).
// Callbacks are called directly on the calling thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.tencent.imsdk.v2.IMStore;

public class EMClient {
    /** Hyphenate error codes used here. */
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_NOT_LOGIN = 201;

    private static final EMClient instance = new EMClient();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /** No password service exists here: any non-empty password is accepted. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(INVALID_PASSWORD, "invalid password");
            return;
        }
        IMStore.loginEM(username);
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        IMStore.logoutEM();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
