// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9): EMChatManager. Conversations are already
// in memory (IMStore), so there is nothing to load from a local database.
package com.hyphenate.chat;

public class EMChatManager {

    EMChatManager() {
    }

    public void loadAllConversations() {
    }
}
