// Stand-in for TUIKit (not served): InputLayout, the chat input bar built in code: a text field, a
// "+" button that opens the panel of added actions, and "发送", which hands a text message to the
// MessageHandler (ChatLayout sends it through the IM).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike TUIKit's input bar, which also offers voice, emoji, photo, camera, video and file input,
 * this one sends only typed text and runs the actions added with addAction.
 */
public class InputLayout extends LinearLayout {
    private final EditText mTextInput;
    private final Button mMoreBtn;
    private final Button mSendBtn;
    private final LinearLayout mMorePanel;
    private final List<InputMoreActionUnit> mActions = new ArrayList<>();
    private MessageHandler mMessageHandler;
    private boolean mSendFileDisable;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        mTextInput = new EditText(context);
        mTextInput.setHint("请输入消息");
        mMoreBtn = new Button(context);
        mMoreBtn.setText("+");
        mSendBtn = new Button(context);
        mSendBtn.setText("发送");
        row.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(mMoreBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(mSendBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mMorePanel = new LinearLayout(context);
        mMorePanel.setOrientation(HORIZONTAL);
        mMorePanel.setVisibility(GONE);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMorePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMoreBtn.setOnClickListener(v -> mMorePanel.setVisibility(
                mMorePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        mSendBtn.setOnClickListener(v -> {
            String text = mTextInput.getText().toString().trim();
            if (text.isEmpty() || mMessageHandler == null) {
                return;
            }
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            mTextInput.setText("");
        });
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    /** There is no file sending here; the flag is kept as the kit's setting. */
    public void disableSendFileAction(boolean disable) {
        mSendFileDisable = disable;
    }

    public void addAction(InputMoreActionUnit action) {
        mActions.add(action);
        Button button = new Button(getContext());
        if (action.getTitleId() != 0) {
            button.setText(getContext().getString(action.getTitleId()));
        }
        if (action.getIconResId() != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        }
        button.setOnClickListener(v -> {
            mMorePanel.setVisibility(GONE);
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick(v);
            }
        });
        mMorePanel.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
