// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9): EMConversation (the app names the type only).
package com.hyphenate.chat;

public class EMConversation {
    private final String conversationId;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }
}
