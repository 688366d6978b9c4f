// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9): EMGroupManager. Groups are already in
// memory (IMStore), so there is nothing to load from a local database.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
