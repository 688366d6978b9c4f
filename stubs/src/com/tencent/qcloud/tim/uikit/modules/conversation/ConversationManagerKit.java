// Stand-in for TUIKit (not served): ConversationManagerKit, deleting conversations of the logged-in
// user in the in-memory IM.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.IMStore;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Deletes "group_"+id or "c2c_"+id with its messages; nothing happens when logged out. */
    public void deleteConversation(String id, boolean isGroup) {
        String me = IMStore.getLoginUser();
        if (me == null || id == null) {
            return;
        }
        IMStore.deleteConversation(me, (isGroup ? IMStore.GROUP_PREFIX : IMStore.C2C_PREFIX) + id);
    }
}
