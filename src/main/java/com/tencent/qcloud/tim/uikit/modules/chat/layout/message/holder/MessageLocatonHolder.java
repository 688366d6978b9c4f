/*
 * Renders a chat message that carries a location element: it shows the place description and the
 * coordinates cut to three decimals, and tapping it opens LocationActivity with the full values.
 * layoutViews saves the message and position, sets the right-hand bubble and hands off to the
 * superclass layout. The two add methods let a custom view replace the default display.
 * addMessageContentView reuses the saved message and position, so layoutViews must run before it.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.ui.LocationActivity;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLocatonHolder extends MessageContentHolder implements ICustomMessageViewGroup {

    private TextView tvAddress;
    private TextView tvAddressDetail;
    private RelativeLayout llLocation;
    /**
     * Kept together with mPosition so addMessageContentView can re-run the superclass layout
     * without arguments.
     */
    private MessageInfo mMessageInfo;
    private int mPosition;

    public MessageLocatonHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_location;
    }

    @Override
    public void initVariableViews() {
        llLocation = rootView.findViewById(R.id.ll_location);
        tvAddress = rootView.findViewById(R.id.tv_address);
        tvAddressDetail = rootView.findViewById(R.id.tv_address_detail);
    }

    /**
     * 装载每一个View的数据
     *
     * @param msg      数据源
     * @param position 在列表中的位置
     */
    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        mMessageInfo = msg;
        mPosition = position;
        //重置消息背景
        properties.setRightBubble(TUIKit.getAppContext().getResources().getDrawable(R.drawable.shape_blue_76abff));

        super.layoutViews(msg, position);
    }

    /**
     * 显示位置描述和截取到三位小数的经纬度，点击后打开位置页面
     *
     * @param msg      数据源
     * @param position 在列表中的位置
     */
    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        final V2TIMLocationElem locationElem = msg.getTimMessage().getLocationElem();
        tvAddress.setText(locationElem.getDesc());

        // Truncates and does not round: 22.5439 gives "22.543", while 113.9 has at most three
        // decimals and stays as it is.
        String latitude = locationElem.getLatitude()+"";
        String[] latitudeParts = latitude.split("\\.");
        if(latitudeParts.length>1){
            if(latitudeParts[1].length()>3){
                latitude = latitudeParts[0]+"."+latitudeParts[1].substring(0,3);
            }
        }
        String longitude = locationElem.getLongitude()+"";
        String[] longitudeParts = longitude.split("\\.");
        if(longitudeParts.length>1){
            if(longitudeParts[1].length()>3){
                longitude = longitudeParts[0]+"."+longitudeParts[1].substring(0,3);
            }
        }
        // Longitude is shown first, then latitude.
        tvAddressDetail.setText("经度"+longitude+" 纬度"+latitude);

        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started from the application context rather than an Activity, so
                // FLAG_ACTIVITY_NEW_TASK is required.
                Intent intent = new Intent(TUIKit.getAppContext(), LocationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passes the unrounded doubles, not the truncated display strings.
                intent.putExtra("latitude",locationElem.getLatitude());
                intent.putExtra("longitude",locationElem.getLongitude());
                intent.putExtra("address",locationElem.getDesc());
                TUIKit.getAppContext().startActivity(intent);
            }
        });
    }

    private void hideAll() {
        // Casts rootView to RelativeLayout; any other root type throws ClassCastException.
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void addMessageItemView(View view) {
        hideAll();
        // A null view still hides every child, which leaves the item blank.
        if (view == null) {
            return;
        }
        ((RelativeLayout) rootView).removeView(view);
        ((RelativeLayout) rootView).addView(view);
    }

    @Override
    public void addMessageContentView(View view) {
        hideAll();
        super.layoutViews(mMessageInfo, mPosition);
        if (view == null) {
            return;
        }
        // Hides the default content so only the added view stays visible.
        for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
            msgContentFrame.getChildAt(i).setVisibility(View.GONE);
        }

        // Removing the view before adding it lets the same view be added again to this frame
        // without the child-already-has-a-parent error.
        msgContentFrame.removeView(view);
        msgContentFrame.addView(view);
    }
}
