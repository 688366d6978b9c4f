// Stand-in for TUIKit (not served): MessageLayout, the message list of a ChatLayout (a RecyclerView).
// Location messages are drawn by the app's MessageLocatonHolder, all others as text.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageLocatonHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private OnItemClickListener mOnItemClickListener;
    private final List<MessageInfo> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    /** Shows these messages (oldest first) and scrolls to the newest. */
    public void setMessages(List<MessageInfo> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        mAdapter.notifyDataSetChanged();
        if (!mMessages.isEmpty()) {
            scrollToPosition(mMessages.size() - 1);
        }
    }

    public List<MessageInfo> getMessages() {
        return new ArrayList<>(mMessages);
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Look of the message rows, shared by all lists (as in TUIKit). */
    public static class Properties {
        private static final Properties sP = new Properties();
        private Drawable mRightBubble;
        private Drawable mLeftBubble;

        private Properties() {
        }

        public static Properties getInstance() {
            return sP;
        }

        public Drawable getRightBubble() {
            return mRightBubble;
        }

        public void setRightBubble(Drawable rightBubble) {
            mRightBubble = rightBubble;
        }

        /**
         * TUIKit's Properties also has setLeftBubble, but this stub has no such setter, so the
         * left bubble is always null and others' messages fall back to the plain white background
         * chosen in MessageContentHolder.
         */
        public Drawable getLeftBubble() {
            return mLeftBubble;
        }
    }

    private static View buildItemView(Context context) {
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setTag(MessageContentHolder.TAG_CONTENT_LINEAR);
        TextView name = new TextView(context);
        name.setTag(MessageContentHolder.TAG_USER_NAME);
        FrameLayout frame = new FrameLayout(context);
        frame.setTag(MessageContentHolder.TAG_CONTENT_FRAME);
        frame.setPadding(pad, pad, pad, pad);
        column.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static class TextHolder extends MessageContentHolder {
        private TextView msgBodyText;

        TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void initVariableViews() {
            msgBodyText = new TextView(rootView.getContext());
            msgContentFrame.addView(msgBodyText);
        }

        @Override
        public void layoutVariableViews(MessageInfo msg, int position) {
            msgBodyText.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {

        @Override
        public int getItemViewType(int position) {
            return mMessages.get(position).getMsgType();
        }

        @NonNull
        @Override
        public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = buildItemView(parent.getContext());
            if (viewType == MessageInfo.MSG_TYPE_LOCATION) {
                return new MessageLocatonHolder(itemView);
            }
            return new TextHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
            holder.setOnItemClickListener(mOnItemClickListener);
            holder.layoutViews(mMessages.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
