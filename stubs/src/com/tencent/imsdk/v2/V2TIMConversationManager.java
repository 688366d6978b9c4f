// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): V2TIMConversationManager over IMStore.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** nextSeq is the index to start from (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = IMStore.getLoginUser();
        if (me == null) {
            V2TIMManager.finish(callback, IMStore.ERR_NOT_LOGGED_IN, null);
            return;
        }
        if (nextSeq < 0 || count <= 0) {
            V2TIMManager.finish(callback, IMStore.ERR_INVALID_PARAMETERS, null);
            return;
        }
        List<V2TIMConversation> all = IMStore.getConversations(me);
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        V2TIMManager.finish(callback, IMStore.OK, new V2TIMConversationResult(page));
    }

    /** Deleting a conversation that does not exist succeeds, as a local operation does. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = IMStore.getLoginUser();
        if (me == null) {
            V2TIMManager.finish(callback, IMStore.ERR_NOT_LOGGED_IN);
            return;
        }
        if (conversationID == null || !(conversationID.startsWith(IMStore.C2C_PREFIX)
                || conversationID.startsWith(IMStore.GROUP_PREFIX))) {
            V2TIMManager.finish(callback, IMStore.ERR_INVALID_PARAMETERS);
            return;
        }
        IMStore.deleteConversation(me, conversationID);
        V2TIMManager.finish(callback, IMStore.OK);
    }
}
