/*
 * Renders a red-packet chat message as a list row, picking a sent or received layout and styling
 * the bubble from the message's ext attributes. onFindViewById must run before onSetUpView,
 * because onSetUpView writes to the views it binds. In onSetUpView, status attribute "1" or "2"
 * selects a claimed bubble with a status label, and any other value selects an unclaimed bubble
 * with the label hidden. Avatars come from stored preferences for the user's own messages, and
 * from preferences or message attributes for others. onViewUpdate maps send status to the progress
 * and error indicators, and on success registers a listener that keeps the group read count
 * current.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class EaseChatRowRedPacket extends EaseChatRow {

    private TextView tv_red_status;
    /**
     * Supplies the local user's head image and cached avatars of other users, looked up by sender
     * id.
     */
    private PreferenceProvider mPreferenceProvider;
    private RoundedImageView iv_userhead;
    private TextView tv_redpacket_introce;

    public EaseChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mPreferenceProvider = new PreferenceProvider(context);
    }

    @Override
    protected void onInflateView() {
        // Direction picks one of two layouts; onFindViewById looks up the same ids whichever one
        // was inflated.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_redpacket_message : R.layout.ease_row_sent_redpacket_message, this);
    }

    @Override
    protected void onFindViewById() {
        iv_userhead = findViewById(R.id.iv_userhead);
        tv_redpacket_introce = findViewById(R.id.tv_redpacket_introce);
        tv_red_status = findViewById(R.id.tv_red_status);
    }

    @Override
    public void onSetUpView() {
        // An absent attribute yields the empty-string default, which falls through to the final
        // else branch below.
        String receiveStatus = message.getStringAttribute("em_red_recieve_status", "");
        String money= message.getStringAttribute("em_red_money", "");
        String nicknamee = message.getStringAttribute("em_red_name", "");
        Log.e("环信的ext红包",message.ext()+"");

        // Status "1" means claimed: both directions get the claimed bubble background and the
        // claimed label (已领取).
        if (receiveStatus.equals("1")){
            tv_redpacket_introce.setText("老师的专属红包");
            if (message.direct().ordinal()==EMMessage.Direct.SEND.ordinal()){
                rightBubbleLayout.setBackgroundResource(R.drawable.em_lingqu_right);
            }else {
                leftBubbleLayout.setBackgroundResource(R.drawable.em_lingqu_right);
            }
            tv_red_status.setText("已领取");
            tv_red_status.setVisibility(VISIBLE);
        }else if (receiveStatus.equals("2")){
            tv_redpacket_introce.setText("老师的专属红包");
            if (message.direct().ordinal()==EMMessage.Direct.SEND.ordinal()){
                rightBubbleLayout.setBackgroundResource(R.drawable.em_lingqu_right);
            }else {
                leftBubbleLayout.setBackgroundResource(R.drawable.em_lingqu_right);
            }
            if (message.direct()== EMMessage.Direct.SEND){
                tv_red_status.setText("已退还");
            }else {
                tv_red_status.setText("已过期");
            }
            tv_red_status.setVisibility(VISIBLE);
        }else {
            tv_redpacket_introce.setText("老师的专属红包");
            if (message.direct().ordinal()==EMMessage.Direct.SEND.ordinal()){
                rightBubbleLayout.setBackgroundResource(R.drawable.em_nolingqu_right);
            }else {
                leftBubbleLayout.setBackgroundResource(R.drawable.em_nolingqu_right);
            }
            tv_red_status.setVisibility(GONE);
        }

        if (message.direct()== EMMessage.Direct.SEND){
            // Own messages show the locally stored head image, with the default avatar as
            // placeholder until it loads.
            Glide.with(activity).load(mPreferenceProvider.getHead_img()).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
        }else {
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                // In one-to-one chats the avatar is looked up by sender id. When that lookup is
                // null or empty, a second load from the message's avatar attribute replaces the
                // first in the same view.
                String header = mPreferenceProvider.getOthersHeader(message.getFrom());
                Glide.with(activity).load(header).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
                if (StringUtils.isNullOrEmpty(header)){
                    String headerr = message.getStringAttribute("avatar", "");
                    Glide.with(activity).load(headerr).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
                }
            }else if (message.getChatType() == EMMessage.ChatType.GroupChat){
                // Group messages carry the sender's nickname and avatar as attributes, so no
                // preference lookup is made.
                String nickname = message.getStringAttribute("nickname", "");
                String avatar = message.getStringAttribute("avatar", "");
                usernickView.setText(nickname);
                Glide.with(activity).load(avatar).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
            }

        }

        // The null check covers layouts without a nickname view; only received rows set the
        // nickname text.
        if (usernickView != null) {
            if (message.direct() == EMMessage.Direct.SEND){
                String nickname = message.getStringAttribute("nickname", "");
            }else{
                String nickname = message.getStringAttribute("nickname", "");
                usernickView.setText(nickname);
            }
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Create and in-progress show the spinner, fail shows the error status view, and success
        // hides both; any other status leaves the views unchanged.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    /**
     * 更新群消息已读人数
     * @param count
     */
    public void onAckUserUpdate(final int count) {
        if(ackedView != null){
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }

    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        // Only ding messages show the read count, seeded from groupAckCount; the update listener
        // is registered for every successful message.
        if(EaseDingMessageHelper.get().isDingMessage(message)){
            if(ackedView != null){
                ackedView.setVisibility(View.VISIBLE);
                int ackCount = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
            }
        }
        EaseDingMessageHelper.get().setUserUpdateListener(message,userUpdateListener);
    }

    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    /**
     * Receives the updated list of users who have read the message, and its size becomes the shown
     * count, so a list of 3 users displays 3.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> newUserList) {
            onAckUserUpdate(newUserList.size());
        }
    };
}
