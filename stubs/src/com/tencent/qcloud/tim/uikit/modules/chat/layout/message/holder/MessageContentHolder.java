// Stand-in for TUIKit (not served): MessageContentHolder, the base of a message row of MessageLayout.
// The row (built in code by MessageLayout) is a RelativeLayout holding a column with the sender's
// name (its click is the "user icon" click) and the content frame, aligned right for own messages.
// A subclass inflates getVariableLayout() into the content frame and fills it in layoutVariableViews.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    /** Tags of the row's views (the row is built in code, see MessageLayout). */
    public static final String TAG_CONTENT_LINEAR = "msg_content_ll";
    public static final String TAG_USER_NAME = "user_name_tv";
    public static final String TAG_CONTENT_FRAME = "msg_content_fl";

    protected View rootView;
    protected MessageLayout.Properties properties = MessageLayout.Properties.getInstance();
    protected LinearLayout msgContentLinear;
    protected TextView usernameText;
    protected FrameLayout msgContentFrame;
    protected MessageLayout.OnItemClickListener onItemClickListener;

    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        msgContentLinear = itemView.findViewWithTag(TAG_CONTENT_LINEAR);
        usernameText = itemView.findViewWithTag(TAG_USER_NAME);
        msgContentFrame = itemView.findViewWithTag(TAG_CONTENT_FRAME);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void layoutViews(final MessageInfo msg, final int position) {
        boolean self = msg.isSelf();
        msgContentLinear.setVisibility(View.VISIBLE);
        usernameText.setVisibility(View.VISIBLE);
        msgContentFrame.setVisibility(View.VISIBLE);
        usernameText.setText(self ? "我" : msg.getFromUser());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
        lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(self ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        msgContentLinear.setLayoutParams(lp);
        msgContentLinear.setGravity(self ? Gravity.END : Gravity.START);

        Drawable bubble = self ? properties.getRightBubble() : properties.getLeftBubble();
        if (bubble != null && bubble.getConstantState() != null) {
            bubble = bubble.getConstantState().newDrawable();
        }
        // Where no bubble is set, this stub paints a flat colour (green for own messages, white
        // for others) rather than TUIKit's own bubble images.
        msgContentFrame.setBackground(bubble != null ? bubble : new ColorDrawable(self ? 0xFF9EEA6A : 0xFFFFFFFF));

        usernameText.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg);
            }
        });
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
                return true;
            }
            return false;
        });
        layoutVariableViews(msg, position);
    }
}
