// Stand-in for TUIKit (not served): MessageInfoUtil, converting between IM messages and MessageInfo.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return fromNew(IMStore.newText(text), MessageInfo.MSG_TYPE_TEXT, text);
    }

    public static MessageInfo buildLocationMessage(String desc, double longitude, double latitude) {
        return fromNew(IMStore.newLocation(desc, longitude, latitude), MessageInfo.MSG_TYPE_LOCATION, "[位置]");
    }

    private static MessageInfo fromNew(V2TIMMessage msg, int type, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setFromUser(IMStore.getLoginUser());
        info.setSelf(true);
        info.setMsgType(type);
        info.setExtra(extra);
        return info;
    }

    /** One MessageInfo for the message; null for a null message or an element type it cannot show. */
    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setFromUser(timMessage.getSender());
        info.setSelf(timMessage.isSelf());
        // Only text and location elements are converted here. TUIKit's own converter also builds
        // MessageInfo for other element types such as image, sound, video and file, which this
        // stub turns into null.
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(timMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                info.setMsgType(MessageInfo.MSG_TYPE_LOCATION);
                info.setExtra("[位置]");
                break;
            default:
                return null;
        }
        List<MessageInfo> list = new ArrayList<>();
        list.add(info);
        return list;
    }
}
