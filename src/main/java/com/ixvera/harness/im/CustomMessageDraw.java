/*
 * Logs location messages as the chat list draws them: a message whose element type is not location
 * returns at once, and the location element's text form is written to the error log.
 */
package com.ixvera.harness.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomMessageDraw implements IOnCustomMessageDrawListener {
    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        if (info.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION) {
            return;
        }
        Log.e("zhefu_location", info.getTimMessage().getLocationElem().toString());
    }
}
