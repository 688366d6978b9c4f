// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9): EMContactManager. Contacts and the black
// list are those of the account this device acts for in the shared in-memory IM (IMStore).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;
import com.tencent.imsdk.v2.IMStore;

import java.util.List;

public class EMContactManager {

    EMContactManager() {
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        String me = IMStore.currentAccount();
        if (me == null) {
            throw new HyphenateException(EMClient.USER_NOT_LOGIN, "User is not logged in");
        }
        return IMStore.getFriends(me);
    }

    /** both: also stop sending to that user; here the black list already blocks both ways. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        int code = IMStore.addToBlackList(IMStore.currentAccount(), username);
        if (code == IMStore.ERR_NOT_LOGGED_IN) {
            throw new HyphenateException(EMClient.USER_NOT_LOGIN, "User is not logged in");
        }
        if (code != IMStore.OK) {
            throw new HyphenateException(EMClient.INVALID_USER_NAME, "invalid user name: " + username);
        }
    }
}
