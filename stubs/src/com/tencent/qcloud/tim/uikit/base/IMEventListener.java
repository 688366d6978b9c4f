// Stand-in for TUIKit (not served): IMEventListener. TUIKit calls it on the main looper.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public abstract class IMEventListener {

    /** The account logged in on another device and was logged out here. */
    public void onForceOffline() {
    }

    public void onDisconnected(int code, String desc) {
    }

    /** Conversations of the logged-in user that changed (new message, read); deleted ones are left out. */
    public void onRefreshConversation(List<V2TIMConversation> conversations) {
    }
}
