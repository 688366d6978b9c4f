// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): a message as IMStore keeps it. Plain data
// only (no Android objects, no back references), so Gson can serialize it.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    private String sender;
    /** C2C: the peer as seen by the account that holds this copy; null for group messages. */
    private String userID;
    private String groupID;
    /** Seconds. */
    private long timestamp;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private int elemType;
    private V2TIMTextElem textElem;
    private V2TIMLocationElem locationElem;

    V2TIMMessage() {
    }

    static V2TIMMessage text(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    static V2TIMMessage location(String desc, double longitude, double latitude) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIM_ELEM_TYPE_LOCATION;
        m.locationElem = new V2TIMLocationElem(desc, longitude, latitude);
        return m;
    }

    /** A copy for one account's conversation (elements are immutable and shared). */
    V2TIMMessage copyFor(String userID) {
        V2TIMMessage m = new V2TIMMessage();
        m.sender = sender;
        m.userID = userID;
        m.groupID = groupID;
        m.timestamp = timestamp;
        m.status = status;
        m.elemType = elemType;
        m.textElem = textElem;
        m.locationElem = locationElem;
        return m;
    }

    void stamp(String sender, String groupID, long timestamp) {
        this.sender = sender;
        this.groupID = groupID;
        this.timestamp = timestamp;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    /** True when the IM's logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(IMStore.getLoginUser());
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMLocationElem getLocationElem() {
        return locationElem;
    }
}
