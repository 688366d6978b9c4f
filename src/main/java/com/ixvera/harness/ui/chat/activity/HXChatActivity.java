/*
 * Opens a Tencent IM chat for an id received under "userId", mapping a single-chat "zyq" id to its
 * "zyqim" form before building the ChatInfo. The title and chat name come from the name cached for
 * the original userId, not for the mapped id. For single chats, all C2C messages with that peer
 * are marked read as soon as the screen is set up.
 */
package com.ixvera.harness.ui.chat.activity;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Chat opened by a Hyphenate id ("userId", "zyq"+uid) with "chatType" 1 single or 2 group. The
 * same user is "zyqim"+uid on the Tencent IM, which carries the conversation. The peer's name is
 * the one cached under userId before opening.
 */
public class HXChatActivity extends BaseActivity {

    private ChatLayout chatLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hx_chat;
    }

    @Override
    protected void initData() {
        String userId = StringUtils.getString(getIntent().getStringExtra("userId"));
        int chatType = getIntent().getIntExtra("chatType", 1);
        String name = MyApplication.mPreferenceProvider.getOthersUserName(userId);

        String imId = userId;
        // The rewrite applies only to single chats, and only when the "zyq" prefix is not already
        // "zyqim". For example, "zyq42" becomes "zyqim42", while "zyqim42" and any group id pass
        // through unchanged.
        if (chatType == 1 && userId.startsWith("zyq") && !userId.startsWith("zyqim")) {
            imId = "zyqim" + userId.substring(3);
        }

        chatLayout = findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(imId);
        chatInfo.setChatName(StringUtils.getStringDefault(name, imId));
        // Only chatType 2 gives a group chat; 1, the default, and any other value open a C2C chat.
        chatInfo.setType(chatType == 2 ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatLayout.setChatInfo(chatInfo);
        chatLayout.getInputLayout().disableSendFileAction(true);
        chatLayout.getTitleBar().setTitle(StringUtils.getStringDefault(name, imId), ITitleBarLayout.POSITION.MIDDLE);
        if (chatType != 2) {
            // The null callback means the result of marking as read is ignored.
            V2TIMManager.getMessageManager().markC2CMessageAsRead(imId, null);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
