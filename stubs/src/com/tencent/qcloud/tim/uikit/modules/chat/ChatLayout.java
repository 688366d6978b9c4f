// Stand-in for TUIKit (not served): ChatLayout, the chat panel (title bar, message list, input bar)
// built in code. It shows the messages of its conversation ("c2c_"/"group_"+id) from the in-memory
// IM (com.tencent.imsdk.v2.IMStore) for the logged-in user, marks them read, refreshes when the
// conversation changes, and sends what the user types through the IM.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;

    private final IMStore.Listener mStoreListener = new IMStore.Listener() {
        @Override
        public void onConversationChanged(String account, List<String> conversationIDs) {
            if (mChatInfo != null && account.equals(IMStore.getLoginUser())
                    && conversationIDs.contains(conversationId())) {
                loadMessages();
            }
        }

        @Override
        public void onForceOffline(String account) {
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TUIKit.setAppContextIfAbsent(context);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        mMessageLayout = new MessageLayout(context);
        mInputLayout = new InputLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    /** Default set-up: the title bar's left button closes the screen, the input bar shows. */
    public void initDefault() {
        mTitleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mInputLayout.setVisibility(VISIBLE);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        loadMessages();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /** Sends through the IM as the logged-in user into this conversation, then shows the list again. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg == null || msg.getTimMessage() == null || mChatInfo == null) {
            return;
        }
        String me = IMStore.getLoginUser();
        boolean group = mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
        int code = IMStore.send(me, group ? null : mChatInfo.getId(), group ? mChatInfo.getId() : null,
                msg.getTimMessage());
        if (code != IMStore.OK) {
            Toast.makeText(getContext(), "发送失败 " + code, Toast.LENGTH_SHORT).show();
        }
        loadMessages();
    }

    private String conversationId() {
        return (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP ? IMStore.GROUP_PREFIX : IMStore.C2C_PREFIX)
                + mChatInfo.getId();
    }

    /**
     * Unlike TUIKit, which loads history from the server a page at a time, this rebuilds the whole
     * list from IMStore on every call and marks the conversation read each time.
     */
    private void loadMessages() {
        String me = IMStore.getLoginUser();
        List<MessageInfo> infos = new ArrayList<>();
        if (me != null && mChatInfo != null && mChatInfo.getId() != null) {
            for (V2TIMMessage m : IMStore.getMessages(me, conversationId())) {
                List<MessageInfo> converted = MessageInfoUtil.TIMMessage2MessageInfo(m);
                if (converted != null) {
                    infos.addAll(converted);
                }
            }
            IMStore.markRead(me, conversationId());
        }
        mMessageLayout.setMessages(infos);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMStore.addListener(mStoreListener);
        if (mChatInfo != null) {
            loadMessages();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        IMStore.removeListener(mStoreListener);
        super.onDetachedFromWindow();
    }
}
