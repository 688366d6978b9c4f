// Stand-in for the Hyphenate chat SDK (hyphenate-chat 3.9): EMMessage, a message with its direction,
// chat type, send status and string attributes (the red-packet row reads those).
package com.hyphenate.chat;

import com.tencent.imsdk.v2.IMStore;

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

    private Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private String text;
    private int groupAckCount;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage() {
    }

    /** A text message from the logged-in Hyphenate user to {@code username}. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = new EMMessage();
        m.text = content;
        m.from = IMStore.getEMUser();
        m.to = username;
        return m;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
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

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public int groupAckCount() {
        return groupAckCount;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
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
        return "EMMessage{from=" + from + ", to=" + to + ", text=" + text + ", ext=" + attributes + "}";
    }
}
