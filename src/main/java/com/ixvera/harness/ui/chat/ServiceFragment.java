/*
 * Drives a messaging tab that shows a system-message summary, the user's VIP or wallet status, a
 * group chat list and a one-to-one chat list. On setup and on every resume it reads the local IM
 * conversations (first 100), stores the total unread count, and joins the one-to-one peer ids into
 * a comma list. That list goes to the server for profile data, which becomes the chat rows, while
 * groups come from a separate server list. A paid VIP flow offers balance, WeChat or Alipay
 * payment; the WeChat route saves the amount and chat in fields so the shared pay listener can
 * finish it. Listeners are added in initView and initData and removed in onDestroyView and
 * onDestroy.
 */
package com.ixvera.harness.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.LazyBaseFragments;
import com.ixvera.harness.bean.WxPayBean;
import com.ixvera.harness.bean.reponse.MyTicketBean;
import com.ixvera.harness.bean.reponse.SystemMsgBean;
import com.ixvera.harness.bean.reponse.UserVipBean;
import com.ixvera.harness.bean.reponse.VipListBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.http.PayListenerUtils;
import com.ixvera.harness.http.PayResultListener;
import com.ixvera.harness.im.TChatActivity;
import com.ixvera.harness.im.TimHelper;
import com.ixvera.harness.pop.SendMsgPayPopup;
import com.ixvera.harness.pop.SystemTipPopup;
import com.ixvera.harness.ui.chat.activity.HXChatActivity;
import com.ixvera.harness.ui.chat.adapter.MessageGroupListAdapter;
import com.ixvera.harness.ui.chat.adapter.MessageListAdapter;
import com.ixvera.harness.ui.chat.bean.FriendsBean;
import com.ixvera.harness.ui.chat.bean.GroupListBean;
import com.ixvera.harness.ui.chat.bean.MesagelistBean;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.ixvera.harness.ui.mine.activity.MyWalletActivity;
import com.ixvera.harness.ui.mine.activity.SystemMsgActivity;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.ixvera.harness.widget.ImageLoader;
import com.ixvera.harness.widget.UserViewInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Needs a logged-in user for most work: initData and refresh return early without one, so
 * adapters, preferences and the IM listener are then never set up.
 */
public class ServiceFragment extends LazyBaseFragments {
  private static final String TAG ="zhefu_chat_ServiceFragment******";
  /**
   * Declared constant for a refresh message; no code here reads it.
   */
  private static final int MSG_REFRESH = 2;
  @BindView(R.id.ll_my_money)
  LinearLayout llMyMoney;
  @BindView(R.id.tv_wallate)
  TextView tvWallate;
  @BindView(R.id.tv_message_content)
  TextView tvMessageContent;
  @BindView(R.id.tv_msg_count)
  TextView tvMsgCount;
  @BindView(R.id.tv_accoun_money)
  TextView tvAccounMoney;

  @BindView(R.id.rcv_message_group_list)
  RecyclerView rcvMessageGroupList;

  @BindView(R.id.rcv_message_list)
  RecyclerView rcvMessageList;

  @BindView(R.id.view_height)
  View viewHeight;
  @BindView(R.id.ll_parent)
  LinearLayout llParent;
  @BindView(R.id.rllt_main)
  RelativeLayout rlltMain;


  @BindView(R.id.v_msg)
  View vMsg;
  /**
   * Reused holder for the single image shown by the group-avatar preview.
   */
  private UserViewInfo userViewInfo;
  private MessageGroupListAdapter messageGrouAdapter;
  private MessageListAdapter messageListAdapter;
  /**
   * Backing list of one-to-one chat rows; getFriendsInfo clears and refills it and hands it to the
   * adapter.
   */
  private List<MesagelistBean> mesagelistBeans = new ArrayList<>();
  /**
   * Cleared and refilled with one entry on each avatar tap, so the preview always opens at index
   * 0.
   */
  ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
  /**
   * Per-fragment preference store set in initPreferenceProvider; server callbacks check it for
   * null before caching names and avatars.
   */
  PreferenceProvider mPreferenceProvider;
  private List<String> usernames = null;
  /**
   * Amount and chat saved by payByWchat so the WeChat success callback, which gets no arguments,
   * can still open the right chat.
   */
  private String showMoney;
  private MesagelistBean showMessageListBean;
  private SendMsgPayPopup mSendMsgPayPopup;
  /**
   * Replaced wholesale by getVipList once the server replies; starts empty so the pay popup never
   * gets null from here.
   */
  private List<VipListBean> listBeans = new ArrayList<>();
  /**
   * Created on first successful payment and then reused by both payByBalance and dealSuccess.
   */
  private SystemTipPopup mSystemTipPopup;
  //会话刷新监听，销毁时移除
  private IMEventListener imEventListener;

  //发送私信服务（支付完成回调)
  private PayResultListener payResultListener = new PayResultListener() {
    @Override
    public void onPaySuccess() {
      // Reads the fields set by payByWchat; this listener is the route by which a WeChat payment
      // reaches dealSuccess.
      dealSuccess(showMoney, showMessageListBean);
    }

    @Override
    public void onPayError() {
      toast("支付失败");
    }

    @Override
    public void onPayCancel() {
      toast("取消支付");
    }
  };

  @OnClick({R.id.tv_wallate, R.id.ll_my_money, R.id.rllt_main})
  public void onViewClicked(View view) {
    // The wallet text and the money row share one target, the wallet screen; the system-message
    // row opens the system message list.
    switch (view.getId()) {
      case R.id.tv_wallate:
      case R.id.ll_my_money:
        startActivity(new Intent(mContext, MyWalletActivity.class));
        break;
      case R.id.rllt_main:
        startActivity(new Intent(mContext, SystemMsgActivity.class));
        break;
      default:
        break;
    }
  }


  @Override
  public void onResume() {
    // Each resume reloads system messages, the VIP label and the conversation list, so changes
    // made on other screens show when the user comes back.
    super.onResume();
    //系统消息
    getSystemMsg();

    //会员状态
    getVip(null);

    //刷新个人会话信息
    refresh();

  }

  /**
   * Turns a comma-joined id list into chat rows. The rows follow the order of the ids, not the
   * server order: for ids "a,b" and a reply [b, a], row a comes first. Each matched profile also
   * caches its avatar and name by IM id in preferences. Errors and failures leave the current rows
   * unchanged.
   */
  private void getFriendsInfo(String conversationId) {
    BaseOkHttpClient.newBuilder()
            .url(NetUrlUtils.GETFRENDSINFO)
            .addParam("ids", conversationId)
            .post()
            .build().enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_getMSGList_********", "getFriendsInfo result = " + result + " msg = " + msg);
                List<FriendsBean> list = JSONUtils.jsonString2Beans(result, FriendsBean.class);
                // Cleared only after a successful reply, so a failed request keeps the previous
                // rows on screen.
                mesagelistBeans.clear();
                // A reply that does not parse is handled as an empty list, which leaves the chat
                // list empty.
                if (list==null) {
                  list = new ArrayList<>();
                }
                String[] split = conversationId.split(",");
                for (int i = 0; i < split.length; i++) {
                  for (int j = 0; j < list.size(); j++) {
                    if (split[i].equals(list.get(j).getTencent_id())) {
                      MesagelistBean messageListBean = new MesagelistBean();
                      messageListBean.setAvatar(list.get(j).getHead_img());
                      messageListBean.setName(list.get(j).getRemark());
                      messageListBean.setWork(list.get(j).getEducation());
                      messageListBean.setAdress(list.get(j).getAddress());
                      // Age 0 is shown as "--"; age 25 becomes "25岁".
                      messageListBean.setAge(list.get(j).getAge() == 0 ? "--" : list.get(j).getAge() + "岁");
                      messageListBean.setIntroduce(list.get(j).getCompany());
                      messageListBean.setSingle_chat_id(list.get(j).getTencent_id());
                      messageListBean.setUser_type(list.get(j).getUser_type());
                      messageListBean.setRemark(list.get(j).getRemark());

                      mesagelistBeans.add(messageListBean);

                      if (mPreferenceProvider != null) {
                        mPreferenceProvider.setOthersHeader(list.get(j).getTencent_id(), list.get(j).getHead_img().toString());
                        mPreferenceProvider.setOthersUserName(list.get(j).getTencent_id(), list.get(j).getRemark());
                      }
                    }
                  }
                }
                // The adapter exists only after initAdapter; without it the rows are built and
                // cached but not displayed.
                if (messageListAdapter == null) {
                  return;
                }
                messageListAdapter.setNewInstance(mesagelistBeans);
                messageListAdapter.notifyDataSetChanged();
              }

              @Override
              public void onError(int code, String msg) {

              }

              @Override
              public void onFailure(Call call, IOException e) {

              }
            });
  }

  @Override
  public View bindLayout(LayoutInflater inflater) {
    // Inflated without a parent, so the layout's root parameters are decided by the fragment
    // container.
    mRootView = inflater.inflate(R.layout.frag_service, null);
    return mRootView;
  }

  @Override
  public void initView() {
    // Registered here and removed in onDestroyView, so the listener lives as long as the view
    // does.
    PayListenerUtils.getInstance(mContext).addListener(payResultListener);
    // Sizes the spacer view to the status bar height so the content starts below it.
    viewHeight.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
  }

  /**
   * Shows the system-message row and its divider only when the first page of tickets has at least
   * one entry; an empty or unparsable reply hides both.
   */
  private void getTicketList() {
    BaseOkHttpClient.newBuilder().
            url(NetUrlUtils.GET_TICKET)
            .addParam("page", "1")
            .post().build().
            enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                List<MyTicketBean> myTicketBeans = JSONUtils.jsonString2Beans(result, MyTicketBean.class);
                if (myTicketBeans == null || myTicketBeans.size() == 0) {
                  rlltMain.setVisibility(View.GONE);
                  vMsg.setVisibility(View.GONE);
                } else {
                  rlltMain.setVisibility(View.VISIBLE);
                  vMsg.setVisibility(View.VISIBLE);
                }
              }

              @Override
              public void onError(int code, String msg) {
              }

              @Override
              public void onFailure(Call call, IOException e) {

              }
            });

  }

  @Override
  public void initData() {
    if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
      return;
    }
    // Sets up the image loader that the avatar preview in initAdapter relies on.
    ZoomMediaLoader.getInstance().init(new ImageLoader());

    //系统消息
    getSystemMsg();

    // Must run before getMsgListT, because getGroupList stops when mPreferenceProvider is null and
    // getFriendsInfo skips caching without it.
    initPreferenceProvider();


    getVip(null);

    getVipList();
    // Adapters are created before the conversation load starts, so the async results have
    // somewhere to go.
    initAdapter();

    getMsgListT();

    // The listener is kept in a field so onDestroy can remove the same instance.
    TUIKit.addIMEventListener(imEventListener = new IMEventListener() {
      @Override
      public void onRefreshConversation(List<V2TIMConversation> conversations) {
        super.onRefreshConversation(conversations);
        // Only redraws the existing rows; it does not fetch conversations or profiles again.
        if (messageListAdapter!=null){
          messageListAdapter.notifyDataSetChanged();

        }
        if (messageGrouAdapter!=null){
          messageGrouAdapter.notifyDataSetChanged();
        }

      }
    });
  }

  /**
   * Builds both lists and their child-click handlers: group rows offer avatar preview, delete and
   * open chat (type 2); one-to-one rows offer profile view, delete and open chat (type 1).
   */
  private void initAdapter() {
    messageGrouAdapter = new MessageGroupListAdapter();
    rcvMessageGroupList.setLayoutManager(new LinearLayoutManager(mContext));
    rcvMessageGroupList.setAdapter(messageGrouAdapter);

    messageGrouAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      GroupListBean groupListBean = (GroupListBean) adapter.getData().get(position);
      if (groupListBean == null) {
        return;
      }
      switch (view.getId()) {
        case R.id.img_group:
          mThumbViewInfoList.clear();
          userViewInfo = new UserViewInfo(groupListBean.getAvatar());
          mThumbViewInfoList.add(userViewInfo);
          GPreviewBuilder.from(mContext)
                  .setData(mThumbViewInfoList)
                  .setCurrentIndex(0)
                  .setSingleFling(true)
                  .setDrag(false)
                  .setType(GPreviewBuilder.IndicatorType.Number)
                  .start();
          break;
        case R.id.btn_delete://删除
          // Group info is read first because what delete does depends on the user's role in that
          // group.
          List<String> groupIds = new ArrayList<>();
          groupIds.add(groupListBean.getGroup_id());
          V2TIMManager.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
              LogUtils.e("zhefu_getGroupsInfo_*******", "onSuccess code = " + code + " desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
              for (int i = 0; i < v2TIMGroupInfoResults.size(); i++) {
                LogUtils.e("zhefu_getGroupsInfo_*******", "onSuccess code = " + v2TIMGroupInfoResults.get(i).toString());

                // 400: 群主
                if (v2TIMGroupInfoResults.get(i).getGroupInfo().getRole() == 400) {
                  deleteGroup(groupListBean.getGroup_id());
                } else {
                  quitGroup(groupListBean.getGroup_id());

                }
              }
            }
          });
          break;
        case R.id.rl_rootview:
          Intent intent = new Intent(mContext, TChatActivity.class);
          intent.putExtra("tim_id", groupListBean.getGroup_id());
          intent.putExtra("tim_name", groupListBean.getGroup_name());
          intent.putExtra("type", 2);
          startActivity(intent);
          break;
        default:
          break;
      }
    });


    rcvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
    messageListAdapter = new MessageListAdapter();
    rcvMessageList.setAdapter(messageListAdapter);
    messageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MesagelistBean messageListBean = (MesagelistBean) adapter.getData().get(position);
        if (messageListBean == null) {
          return;
        }
        switch (view.getId()) {
          case R.id.img_user:
            List<String> ids = new ArrayList<>();
            // Drops the first five characters of the chat id to form the user id the profile
            // screen expects; the id must have at least five characters.
            ids.add(messageListBean.getSingle_chat_id().substring(5));
            Intent userDetailIntent = new Intent(mContext, PersonDetailActivity.class);
            // The profile screen takes a JSON array of ids plus a start position; here it is a
            // one-element list at position 0.
            userDetailIntent.putExtra("id", new Gson().toJson(ids));
            userDetailIntent.putExtra("position", 0);
            mContext.startActivity(userDetailIntent);
            break;
          case R.id.btn_delete:
            // Clears the local chat history first, then asks the server to remove the friend in
            // deleteFriend.
            TimHelper.deleteChatMsg(messageListBean.getSingle_chat_id(), 1);
            deleteFriend(messageListBean, position);

            break;
          case R.id.rl_rootview:
            Intent intent = new Intent(mContext, TChatActivity.class);
            intent.putExtra("tim_id", messageListBean.getSingle_chat_id());
            intent.putExtra("tim_name", messageListBean.getRemark());
            intent.putExtra("type", 1);
            startActivity(intent);
            break;
          default:
            break;
        }
      }
    });
  }

  /**
   * Fetches the unread system-message count, saves it in the app-wide preferences and updates the
   * badge: 0 hides it and shows a no-messages text, 7 shows "7", and 150 shows "99+".
   */
  public void getSystemMsg() {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_SYSTEM_MSG)
            .post().build()
            .enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_getSystemMsg_********", "getSystemMsg result = " + result + " msg = " + msg);
                SystemMsgBean systemMsgBean = JSONUtils.jsonString2Bean(result, SystemMsgBean.class);
                if (systemMsgBean == null) {
                  return;
                }
                MyApplication.mPreferenceProvider.setSystemMsgCount(systemMsgBean.getMsg_num());
                // The views may already be unbound when the reply arrives, so they are only
                // touched when both exist.
                if (tvMsgCount != null && tvMessageContent != null) {
                  if (systemMsgBean.getMsg_num() == 0) {
                    tvMsgCount.setVisibility(View.GONE);
                    tvMessageContent.setText("暂无新的消息");
                  } else {
                    tvMsgCount.setVisibility(View.VISIBLE);
                    if (systemMsgBean.getMsg_num()>99){
                      tvMsgCount.setText("99+");
                    }else {
                      tvMsgCount.setText(systemMsgBean.getMsg_num()+"");
                    }
                    tvMessageContent.setText("有新消息,点击查看");
                  }
                }
                // An event is posted on success, error and failure so listeners refresh their
                // badges anyway; only an unparsable success reply returns before posting.
                EventBusUtils.post(new MessageEvent<Integer>(1));
              }

              @Override
              public void onError(int code, String msg) {
                LogUtils.e("zhefu_********", "getSystemMsg onError");
                EventBusUtils.post(new MessageEvent<Integer>(1));
              }

              @Override
              public void onFailure(Call call, IOException e) {
                LogUtils.e("zhefu_********", "getSystemMsg onFailure");
                EventBusUtils.post(new MessageEvent<Integer>(1));

              }
            });

  }

  /**
   * Loads every group from the server, caches each group's avatar and name by group id, then shows
   * them.
   */
  private void getGroupList() {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_GROUP_ALL_LIST).post().build().enqueue(mContext, new BaseCallBack<String>() {
      @Override
      public void onSuccess(String result, String msg) {
        LogUtils.e("zhefu_getGroupList_********", "getGroupList result = " + result + " msg = " + msg);

        // These guards drop the reply if the adapter, preferences or list view are not ready, for
        // example when initData returned early.
        if (messageGrouAdapter == null) {
          return;
        }
        if (mPreferenceProvider == null) {
          return;
        }
        if (rcvMessageGroupList == null) {
          return;
        }

        List<GroupListBean> groupListBeans = JSONUtils.jsonString2Beans(result, GroupListBean.class);
        if (groupListBeans == null) {
          return;
        }
        for (int i = 0; i < groupListBeans.size(); i++) {
          mPreferenceProvider.setOthersGroupHeader(groupListBeans.get(i).getGroup_id(), groupListBeans.get(i).getAvatar());
          mPreferenceProvider.setOthersGroupUserName(groupListBeans.get(i).getGroup_id(), groupListBeans.get(i).getGroup_name());
        }
        messageGrouAdapter.setNewInstance(groupListBeans);
        messageGrouAdapter.notifyDataSetChanged();
      }

      @Override
      public void onError(int code, String msg) {
        LogUtils.e("zhefu_********", "getGroupList onError");
        if (messageGrouAdapter == null) {
          return;
        }
        if (mPreferenceProvider == null) {
          return;
        }
        if (rcvMessageGroupList == null) {
          return;
        }
        // A server error empties the group list; a network failure below keeps whatever was shown.
        messageGrouAdapter.setNewInstance(new ArrayList<>());
        messageGrouAdapter.notifyDataSetChanged();
      }

      @Override
      public void onFailure(Call call, IOException e) {
        LogUtils.e("zhefu_********", "getGroupList onFailure");

      }
    });

  }


  /**
   * Sorts pairs by their first value, newest first: for times 5 and 9, compare returns 1 so the
   * pair with 9 goes ahead.
   */
  private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
    Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
      @Override
      public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
        if (con1.first.equals(con2.first)) {
          return 0;
        } else if (con2.first.longValue() > con1.first.longValue()) {
          return 1;
        } else {
          return -1;
        }
      }
    });
  }

  /**
   * Refreshes the VIP label and, when a chat row is passed, opens that chat once the status is
   * known; callers pass null just to refresh the label.
   */
  public void getVip(MesagelistBean bean) {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_VIP).post().build().enqueue(mContext, new BaseCallBack<String>() {
      @Override
      public void onSuccess(String result, String msg) {

        UserVipBean userVipBean = JSONUtils.jsonString2Bean(result, UserVipBean.class);
        if (userVipBean.getIs_vip() == 1) {
          //开通VIP
          if (tvWallate != null) {
            // A last-time value of "0" shows the server's vip text; any other value is a timestamp
            // shown as a day date.
            String time = "0".equals(userVipBean.getVip_last_time()) ? userVipBean.getVip() : DateUtils.stampToDateDay(userVipBean.getVip_last_time());
            tvWallate.setText(time);
          }
        } else {
          tvWallate.setText(userVipBean.getVip());
        }
        if (bean == null) {
          return;
        }
        // chatType 1 with type "2" is the bundle the chat activity is opened with here.
        Bundle bundle = new Bundle();
        bundle.putString("userId", bean.getSingle_chat_id());
        //单聊 1 群聊 2
        bundle.putInt("chatType", 1);
        bundle.putString("type", "2");
        MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
      }

      @Override
      public void onError(int code, String msg) {
        toast(msg);
        LogUtils.e("zhefu_TAG", "getVip msg = " + msg);
      }

      @Override
      public void onFailure(Call call, IOException e) {
        toast("网络连接异常");

        LogUtils.e("zhefu_TAG", "getVip = 连接服务器失败");
      }
    });
  }

  /***
   * 获取vip列表
   */
  private void getVipList() {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VIP_LIST).post().build().enqueue(mContext, new BaseCallBack<String>() {
      @Override
      public void onSuccess(String result, String msg) {
        if (result == null) {
          return;
        }
        // Replaces the list object; a pay popup already built keeps the list it was given.
        listBeans = JSONUtils.jsonString2Beans(result, VipListBean.class);
      }

      @Override
      public void onError(int code, String msg) {
        ToastUtils.show(mContext, msg);
      }

      @Override
      public void onFailure(Call call, IOException e) {
        ToastUtils.show(mContext, "连接服务器失败");
      }
    });
  }

  /**
   * Shows a bottom popup offering balance, WeChat or Alipay for the chosen VIP package; the popup
   * is built on the first call and reused after that.
   */
  private void showPayMoney(MesagelistBean messageListBean) {

    if (mSendMsgPayPopup == null) {
      mSendMsgPayPopup = new SendMsgPayPopup(mContext, listBeans);
      mSendMsgPayPopup.setOnClickListener(new SendMsgPayPopup.onClickListener() {
        @Override
        public void payByMoney(String vipid, String money) {
          payByBalance(vipid, money, messageListBean);
          mSendMsgPayPopup.dismiss();

        }

        @Override
        public void payByWX(String vipid, String money) {
          // Type 0 routes the order to WeChat, type 1 to Alipay.
          payByAliMoney(vipid, money, messageListBean, 0);
          mSendMsgPayPopup.dismiss();

        }

        @Override
        public void payByAli(String vipid, String money) {
          payByAliMoney(vipid, money, messageListBean, 1);
          mSendMsgPayPopup.dismiss();

        }
      });
    }
    mSendMsgPayPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
  }

  /***
   *
   * 余额支付
   */
  private void payByBalance(String vipid, String money, MesagelistBean messageListBean) {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_BY_MONEY_VIP)
            .addParam("vip_id", vipid)
            .addParam("price", money)
            .post().build().enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG", "payByBalance result = " + result + " msg = " + msg);
                toast(msg);
                MyApplication.mPreferenceProvider.setIsVip(1);
                if (mSystemTipPopup == null) {
                  mSystemTipPopup = new SystemTipPopup(mContext, "支付成功，本次支付金额￥" + money + "重新进入时需重新支付费用", "确认");
                  mSystemTipPopup.setOnClickListener(new SystemTipPopup.onClickListener() {
                    @Override
                    public void onClick() {
                      mSystemTipPopup.dismiss();
                      Bundle bundle = new Bundle();
                      bundle.putString("userId", messageListBean.getSingle_chat_id());
                      //单聊 1 群聊 2
                      bundle.putInt("chatType", 1);
                      bundle.putString("type", "2");
                      MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
                    }
                  });
                }
                mSystemTipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);

              }

              @Override
              public void onError(int code, String msg) {
                toast(msg);
              }

              @Override
              public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
              }
            });
  }

  /**
   * 支付宝 微信支付
   *
   * @param vipid        vipid
   * @param money        money
   * @param messageListBean
   * @param type         支付类型 1. 支付宝 0.微信
   */
  private void payByAliMoney(String vipid, String money, MesagelistBean messageListBean, int type) {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ORDER_ID)
            .addParam("price", money)
            .addParam("vip_id", vipid)
            .post().build().enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu", "payByAliMoney result = " + result + " msg = " + msg);
                // The order-creation reply is passed on as the order number; only type 1 means
                // Alipay, any other value goes to WeChat.
                if (type == 1) {
                  payByAli(result, money, messageListBean);
                } else {
                  payByWchat(result, money, messageListBean);

                }

              }

              @Override
              public void onError(int code, String msg) {
                // Dismisses a loading dialog on both failure paths.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
              }

              @Override
              public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "网络异常，请稍后再试...");
              }
            });

  }

  /**
   * Asks the server for signed Alipay order data for the order number and passes the reply
   * unchanged to aliPay.
   */
  private void payByAli(String result, String money, MesagelistBean messageListBean) {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT)
            .addParam("order_sn", result)
            .addParam("pay_type", "alipay")
            .post().build().enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                //支付宝
                aliPay(result, money, messageListBean);
              }


              @Override
              public void onError(int code, String msg) {
                toast(msg);
              }

              @Override
              public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
              }
            });
  }

  private void payByWchat(String result, String money, MesagelistBean messageListBean) {
    // Saved before the request because the WeChat outcome comes back through payResultListener,
    // which has no arguments.
    this.showMoney = money;
    this.showMessageListBean = messageListBean;
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT)
            .addParam("order_sn", result)
            .addParam("pay_type", "wechat")
            .post().build().enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                // The reply is parsed into the fields the WeChat pay request needs.
                WxPayBean wxPayBean = JSONUtils.jsonString2Bean(result, WxPayBean.class);
                wxPay(wxPayBean);
              }


              @Override
              public void onError(int code, String msg) {
                toast(msg);
              }

              @Override
              public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");

              }
            });

  }

  /**
   * Created again on each payment.
   */
  IWXAPI wxApi;

  private void wxPay(WxPayBean wxPayBean) {
    // The app is registered with the app id from the server reply before the request is sent.
    wxApi = WXAPIFactory.createWXAPI(mContext, null);
    wxApi.registerApp(wxPayBean.getAppid());
    PayReq payReq = new PayReq();
    payReq.appId = wxPayBean.getAppid();
    payReq.partnerId = wxPayBean.getPartnerid();
    payReq.prepayId = wxPayBean.getPrepayid();
    // Fixed package value that the WeChat SDK app payment request uses.
    payReq.packageValue = "Sign=WXPay";
    payReq.nonceStr = wxPayBean.getNoncestr();
    payReq.timeStamp = wxPayBean.getTimestamp();
    payReq.sign = wxPayBean.getSign();
    // Only sends the request; the outcome is not returned here.
    wxApi.sendReq(payReq);

  }

  /**
   * PayTask.payV2 blocks until the payment screen closes, so it runs on a new thread and the
   * result is handled back on the UI thread.
   */
  private void aliPay(String result, String money, MesagelistBean messageListBean) {
    Runnable payRunnable = () -> {
      PayTask alipay = new PayTask(mContext);
      Map<String, String> result1 = alipay.payV2(result, true);
      mContext.runOnUiThread(() -> {
        // Only resultStatus "9000" counts as success; any other status shows the cancel toast.
        if (result1.get("resultStatus").equals("9000")) {
          dealSuccess(money, messageListBean);
        } else {
          toast("支付取消！");
        }
      });

    };
    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Paired with the addListener in initView.
    PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Paired with the addIMEventListener in initData; the listener field is set only when initData
    // got past its login check.
    TUIKit.removeIMEventListener(imEventListener);
  }

  /**
   * Finishes an Alipay or WeChat payment: shows the amount and, when confirmed, sets the local VIP
   * flag and opens the chat. Unlike payByBalance, the flag is set only when the dialog is
   * confirmed.
   */
  private void dealSuccess(String money, MesagelistBean messageListBean) {
    if (mSystemTipPopup == null) {
      mSystemTipPopup = new SystemTipPopup(mContext, "支付成功，本次支付金额￥" + money + "重新进入时需重新支付费用", "确认");
      mSystemTipPopup.setOnClickListener(new SystemTipPopup.onClickListener() {
        @Override
        public void onClick() {
          MyApplication.mPreferenceProvider.setIsVip(1);
          mSystemTipPopup.dismiss();
          Bundle bundle = new Bundle();
          bundle.putString("userId", messageListBean.getSingle_chat_id());
          //单聊 1 群聊 2
          bundle.putInt("chatType", 1);
          bundle.putString("type", "2");
          MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
        }
      });
    }
    mSystemTipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
  }


  private void initPreferenceProvider() {
    mPreferenceProvider = new PreferenceProvider(getActivity());
  }

  /**
   * Dissolves the group on the server and, on success, clears its local chat history with type 2.
   */
  final void deleteGroup(String group_id) {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_GROUP)
            .addParam("group_id", group_id)
            .post().build().enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                toast(msg);
                LogUtils.e("zhefu_getGroupsInfo_*******", "deleteGroup onSuccess result = " + result + " msg = " + msg);
                TimHelper.deleteChatMsg(group_id, 2);
              }

              @Override
              public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
              }

              @Override
              public void onFailure(Call call, IOException e) {
                toast("~连接服务器异常~");
              }
            });
  }

  /**
   * Leaves the group on the server and, on success, leaves it in the IM service as well.
   */
  final void quitGroup(String group_id) {
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.QUIT_GROUP)
            .addParam("group_id", group_id)
            .post().build().enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                toast(msg);
                TimHelper.quitGroup(group_id);

              }

              @Override
              public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
              }

              @Override
              public void onFailure(Call call, IOException e) {
                toast("~连接服务器异常~");
              }
            });
  }

  /**
   * Public entry point for reloading conversations; it does nothing when no user is logged in.
   */
  public void refresh() {
    if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
      return;
    }
    getMsgListT();
  }
  private void getMsgListT() {
    // Reads conversations from offset 0, at most 100, so later ones are not counted or shown.
    V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
      @Override
      public void onError(int code, String desc) {
        LogUtils.e("zhefu_msg_list", "loadConversation getConversationList error, code = " + code + ", desc = " + desc);
      }

      @Override
      public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
        LogUtils.e("zhefu_msg_list", "onSuccess v2TIMConversationResult = " + new Gson().toJson(v2TIMConversationResult));
        List<ConversationInfo> dataList = new ArrayList<>();
        int unreadTatol = 0;
        // One-to-one ids are joined with commas, for example "u1" then "u1,u2", which is the
        // format getFriendsInfo splits.
        String ids = "";
        for (V2TIMConversation conversation : v2TIMConversationResult.getConversationList()) {
          ConversationInfo conversationInfo = TIMConversation2ConversationInfo(conversation);
          // Conversations that convert to null, such as those with no last message, add nothing to
          // the unread total or the id list.
          if (conversationInfo != null) {
            unreadTatol = unreadTatol + conversationInfo.getUnRead();
          }
          if (conversationInfo != null && conversationInfo.getType() == TIMConversationType.C2C.value()) {
            if (StringUtils.isEmpty(ids)) {
              ids = conversationInfo.getId();
            } else {
              ids = ids + "," + conversationInfo.getId();
            }

          }
        }
        // The unread total is saved app-wide and an event is posted so badges elsewhere can
        // refresh.
        MyApplication.mPreferenceProvider.setIMMsgCount(unreadTatol);
        EventBusUtils.post(new MessageEvent<Integer>(1));

        // Groups and one-to-one profiles are loaded only after a successful conversation read.
        getGroupList();
        getFriendsInfo(ids);
      }
    });

  }

  /**
   * Converts an IM conversation to the UI kit's ConversationInfo. It returns null when the
   * conversation is null, has no last message, or is neither one-to-one nor group; the id is the
   * group id for groups and the user id otherwise.
   */
  private ConversationInfo TIMConversation2ConversationInfo(V2TIMConversation conversation) {
    if (conversation == null) {
      return null;
    }

    LogUtils.e(TAG,"TIMConversation2ConversationInfo id:" + conversation.getConversationID()
            + "|name:" + conversation.getShowName() + "|unreadNum:" + conversation.getUnreadCount());

    V2TIMMessage lastMessage = conversation.getLastMessage();

    if (lastMessage == null) {
      return null;
    }

    ConversationInfo conversationInfo = new ConversationInfo();
    boolean isGroup;

    switch (conversation.getType()) {
      case V2TIMConversation.V2TIM_C2C:
        isGroup = false;
        break;
      case V2TIMConversation.V2TIM_GROUP:
        isGroup = true;
        break;
      default:
        return null;
    }

    // 最后一条消息时间
    conversationInfo.setLastMessageTime(lastMessage.getTimestamp());

    // 最后一条消息内容
    final List<MessageInfo> infos = MessageInfoUtil.TIMMessage2MessageInfo(lastMessage);
    // A message may convert to several infos; the last one is used as the preview.
    if (infos != null && infos.size() > 0) {
      conversationInfo.setLastMessage(infos.get(infos.size() - 1));
    }

    // 标题
    conversationInfo.setTitle(conversation.getShowName());

    // id
    if (isGroup) {
      conversationInfo.setId(conversation.getGroupID());
    } else {
      conversationInfo.setId(conversation.getUserID());
    }

    // type
    conversationInfo.setType(conversation.getType());

    // 会话ID
    conversationInfo.setConversationId(conversation.getConversationID());

    conversationInfo.setGroup(isGroup);
    conversationInfo.setUnRead(conversation.getUnreadCount());
    return conversationInfo;
  }
  private void deleteFriend(MesagelistBean messageListBean, int position) {
    // Like the profile view, this drops the first five characters of the chat id to get the server
    // user id.
    final String friendsId = messageListBean.getSingle_chat_id().substring(5, messageListBean.getSingle_chat_id().length());
    BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETfRIENFDS)
            .addParam("user_id", friendsId)
            .post().build().enqueue(mContext, new BaseCallBack<String>() {
              @Override
              public void onSuccess(String result, String msg) {
                // After the server confirms, the local chat history for the conversation is
                // cleared with type 1.
                TimHelper.deleteChatMsg(messageListBean.getSingle_chat_id(), 1);
              }

              @Override
              public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
              }

              @Override
              public void onFailure(Call call, IOException e) {
                toast("~连接服务器异常~");
              }
            });
  }
}
