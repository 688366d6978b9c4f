// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9): EMMessage, a message with its direction,
// chat type, send status and string attributes (the red-packet row reads those).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Direct {
        SEND,
        RECEIVE
    }

    public enum ChatType {
        Chat,
        GroupChat,
        ChatRoom
    }

    public enum Status {
        SUCCESS,
        FAIL,
        INPROGRESS,
        CREATE
    }

    /**
     * Unlike the Hyphenate SDK's EMMessage, which has setters such as setFrom, setChatType and
     * setAttribute, this stub lets only status change, so these fields keep their initial values.
     */
    private Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String from;
    private int groupAckCount;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage() {
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public int groupAckCount() {
        return groupAckCount;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : v.toString();
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object v = attributes.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public Map<String, Object> ext() {
        return new HashMap<>(attributes);
    }

    @Override
    public String toString() {
        return "EMMessage{from=" + from + ", ext=" + attributes + "}";
    }
}
