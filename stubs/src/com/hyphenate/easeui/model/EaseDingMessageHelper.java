// Stand-in for EaseUI's EaseDingMessageHelper (the app's modified EaseUI library, not served): which
// messages ask for group read receipts ("ding" messages) and who listens for their ack users.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class EaseDingMessageHelper {
    /** Message attribute that marks a ding message. */
    static final String KEY_DING = "EMDingMessage";

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();
    private final Map<EMMessage, IAckUserUpdateListener> listeners = new WeakHashMap<>();

    private EaseDingMessageHelper() {
    }

    public static EaseDingMessageHelper get() {
        return instance;
    }

    /** A group message whose sender asked for read receipts. */
    public boolean isDingMessage(EMMessage message) {
        return message != null && message.getChatType() == EMMessage.ChatType.GroupChat
                && message.getBooleanAttribute(KEY_DING, false);
    }

    /** Remembers the listener of a ding message (a later one replaces it); others are ignored. */
    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        if (!isDingMessage(message)) {
            return;
        }
        if (listener == null) {
            listeners.remove(message);
        } else {
            listeners.put(message, listener);
        }
    }
}
