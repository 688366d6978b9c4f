/*
 * Hosts a one-to-one or group chat screen. initData reads the target ID, name and type from the
 * launching intent, sets up the chat layout, and adds the title-bar, avatar and map-action
 * handlers. Events from the app's event bus do the rest: closing the screen, refreshing the title,
 * reporting a private-message count and sending a chosen location. imID and chatType are set once
 * in initData and then read by the click handlers, the event switch and the helpers, so those
 * paths behave as intended only after initData has run.
 */
package com.ixvera.harness.im;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.chat.activity.GoupChatDetailActivity;
import com.ixvera.harness.ui.chat.activity.SingleChatActivity;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.google.gson.Gson;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.config.MyLocationBean;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 聊天界面
 */
public class TChatActivity extends BaseActivity {

    /**
     * Set in initData; every later handler reaches the input, title bar and message list through
     * it.
     */
    private ChatLayout chatLayout;
    private ChatInfo mChatInfo;
    /**
     * 1 means one-to-one and any other value is set up as a group; it stays 1 when the intent has
     * no "type" extra.
     */
    private int chatType = 1;
    private String imID, imName;

    @Override
    protected void initData() {
        chatLayout = findViewById(R.id.chat_layout);
        // 初始化聊天面板
        // Initialize chat panel
        chatLayout.initDefault();
        // 传入单聊或群聊会话信息
        //Incoming one-to-one or group chat session information
        mChatInfo = new ChatInfo();
        // 1：单聊，2：群聊

        chatType = getIntent().getIntExtra("type", 1);
        // Either extra may be absent and then stays null; the chat info and the read-mark call
        // receive the values as they are.
        imID = getIntent().getStringExtra("tim_id");
        imName = getIntent().getStringExtra("tim_name");
        mChatInfo.setId(imID);
        mChatInfo.setChatName(imName);

        //清除聊天记录消息的未读消息数
        V2TIMManager.getMessageManager().markC2CMessageAsRead(imID, null);

        if (chatType == 1) {
            //私聊
            mChatInfo.setType(V2TIMConversation.V2TIM_C2C);
        } else {
            //群聊
            mChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        }
        chatLayout.setChatInfo(mChatInfo);
        chatLayout.getInputLayout().disableSendFileAction(true);

        chatLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 1 and 2 open a detail screen, so any other type, though configured as
                // a group above, makes this button do nothing. Both screens get the same ID under
                // "toChatUsername".
                if (chatType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("toChatUsername", imID);
                    MyApplication.openActivity(mContext, SingleChatActivity.class, bundle);
                } else if (chatType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("toChatUsername", imID);
                    MyApplication.openActivity(mContext, GoupChatDetailActivity.class, bundle);
                }
            }
        });

        //点击头像事件
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Taps on the user's own avatar are ignored. For anyone else, the first five
                // characters of the sender ID are cut off, so "zyqim42" becomes "42", which is
                // passed as the one-element JSON array ["42"] with position 0.
                if (!MyApplication.mPreferenceProvider.getTencentID().equals(messageInfo.getFromUser())) {
                    List<String> otherIds = new ArrayList<>();
                    //腾讯IM加了 zyqim
                    otherIds.add(messageInfo.getFromUser().substring(5));
                    Intent intent = new Intent(mContext, PersonDetailActivity.class);
                    intent.putExtra("id", new Gson().toJson(otherIds));
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            }
        });

        addMap();
    }


    /**
     * 添加一个地图扩展功能
     */
    private void addMap() {
        InputLayout inputLayout = chatLayout.getInputLayout();

        //禁止系统发送文件
        inputLayout.disableSendFileAction(true);
        // Adds an entry to the input's extra-actions panel; its click only opens the map screen
        // and sends nothing by itself.
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(R.drawable.default_user_icon);
        unit.setTitleId(R.string.tencent_map);
        unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, EaseBaiduMapActivity.class));
            }
        });
        inputLayout.addAction(unit);
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        super.onReceiveEvent(event);
        // TimHelper.deleteChatMsg posts type 3 after a conversation is deleted, so deleting a chat
        // closes this screen. The event's data is not compared with imID, so any type 3 event
        // closes it.
        switch (event.getType()) {
            case 3:
                finish();
                break;
            case 19:
                updateNickName();
                break;
            // The private-message count is reported only for one-to-one chats.
            case 529:
                if (chatType == 1) {
                    addnum(imID);
                }
                break;
            case 8:

                LogUtils.e("zhefu_send_location", "发送位置-----");
                // The event data must be a MyLocationBean, or the cast throws. Its address,
                // longitude and latitude become a location message sent through the chat layout.
                MyLocationBean  locationBean = (MyLocationBean) event.getData();
                MessageInfo info = MessageInfoUtil.buildLocationMessage(locationBean.getAdress(),locationBean.getLongitude(),locationBean.getLatitude());
                chatLayout.sendMessage(info,false);
                break;
        }
    }

    /***
     * @param imId
     * 增加私信数量
     */
    private void addnum(String imId) {
       // replace removes every occurrence of "zyqim", not only a leading one, so "zyqim7" gives
       // "7". The result is posted as user_id, and the callbacks only log the outcome.
       String user_id= imId.replace("zyqim", "");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADDSIXINNUM)
                .addParam("user_id",user_id)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("zhefu_loc_msg****", "addnum----onSuccess");

            }
            @Override
            public void onError(int code, String msg) {
                Log.e("zhefu_loc_msg****", "addnum----onError");
            }
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("zhefu_loc_msg****", "addnum----onFailure");
            }
        });
    }

    //更新昵称
    public void updateNickName() {
        // Reads the name stored locally for this chat partner and shows it centered in the title
        // bar; this runs on event type 19.
        String name = MyApplication.mPreferenceProvider.getOthersUserName(imID);
        chatLayout.getTitleBar().setTitle(name, ITitleBarLayout.POSITION.MIDDLE);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tencent_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Sets a white status bar with light-status-bar mode on, after the base class's own setup.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus after the base teardown, so no further events reach the
        // finished screen.
        EventBusUtils.unregister(this);
    }
}
