// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): one page of the conversation list.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    private long nextSeq;
    private boolean isFinished;
    private List<V2TIMConversation> conversationList;

    V2TIMConversationResult(long nextSeq, boolean isFinished, List<V2TIMConversation> conversationList) {
        this.nextSeq = nextSeq;
        this.isFinished = isFinished;
        this.conversationList = conversationList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
