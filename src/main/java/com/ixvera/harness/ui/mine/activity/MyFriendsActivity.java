/*
 * Shows the signed-in user's friends and lets them delete a friend, open a profile or open a chat,
 * and holds a paid plan flow for chatting with a friend. initData loads the plan list, then
 * getChatList pulls contact ids from the Hyphenate server on a worker thread, and getFriendsInfo
 * turns the server's profiles into list rows. On payment, the balance choice pays directly, while
 * Alipay and WeChat first create an order. Alipay and balance results are handled inline, and
 * WeChat results arrive through payResultListener. Every successful payment sets the stored VIP
 * flag and offers to open the chat.
 */
package com.ixvera.harness.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.WxPayBean;
import com.ixvera.harness.bean.reponse.UserVipBean;
import com.ixvera.harness.bean.reponse.VipListBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.http.PayListenerUtils;
import com.ixvera.harness.http.PayResultListener;
import com.ixvera.harness.pop.SendMsgPayPopup;
import com.ixvera.harness.pop.SystemTipPopup;
import com.ixvera.harness.ui.chat.activity.HXChatActivity;
import com.ixvera.harness.ui.chat.adapter.MessageListAdapter;
import com.ixvera.harness.ui.chat.bean.FriendsBean;
import com.ixvera.harness.ui.chat.bean.MesagelistBean;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.ixvera.harness.widget.UserViewInfo;
import com.ixvera.video.db.InviteMessgeDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 功能描述：我的好友
 */
public class MyFriendsActivity extends BaseActivity {


    /**
     * Empty-state view, shown in place of recMyMark when the friends request returns nothing; the
     * two views are always toggled together.
     */
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rec_my_mark)
    RecyclerView recMyMark;
    /**
     * Root layout, used only as the anchor for the payment popup and the success popup.
     */
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private MessageListAdapter messageListAdapter;
    /**
     * Written from the worker thread in getChatList; each refresh replaces it with the server's
     * current contact ids.
     */
    private List<String> usernames = null;
    private UserViewInfo userViewInfo;
    ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * 获取的好友列表
     */
    private List<MesagelistBean> mesagelistBeans = new ArrayList<>();

    /**
     * Created in initData and used in getFriendsInfo to cache each friend's avatar and remark, so
     * initData must run before any friends response is handled.
     */
    PreferenceProvider mPreferenceProvider;
    /**
     * Lets onResume skip its first call, since initData already starts the loading chain; every
     * later resume reloads the list.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyFriendsActivity_ViewBinding, which looks the views
        // up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registers the listener that receives WeChat payment outcomes; it is removed again in
        // onDestroy.
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        initTitle("我的好友");
        mPreferenceProvider = new PreferenceProvider(mContext);
        // Starts the chain plans → contacts → profiles. The request is only enqueued, so
        // initAdapter runs before any response arrives, and the adapter exists when getFriendsInfo
        // fills it.
        getVipList();
        initAdapter();

    }

    /**
     * Plan list handed to SendMsgPayPopup when that popup is first built; it stays null if the
     * plan request fails or returns no body.
     */
    private List<VipListBean> listBeans;

    private void getVipList() {
        // This loading dialog stays open until getFriendsInfo answers or getChatList fails.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VIP_LIST)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null body keeps the previous value, so a reload never clears plans that were
                // already loaded.
                if (result != null) listBeans = JSONUtils.jsonString2Beans(result, VipListBean.class);
                // All three outcomes continue to getChatList, so a failed plan request never
                // blocks the friend list.
                getChatList();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
                // The friend list does not need the plans, and its request ends the loading dialog.
                getChatList();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "连接服务器失败");
                getChatList();
            }
        });
    }

    private void initAdapter() {

        recMyMark.setLayoutManager(new LinearLayoutManager(mContext));
        messageListAdapter = new MessageListAdapter();
        recMyMark.setAdapter(messageListAdapter);
        messageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only MesagelistBean rows, which
                // getFriendsInfo builds.
                MesagelistBean mesagelistBean = (MesagelistBean) adapter.getData().get(position);
                if (mesagelistBean == null) return;
                switch (view.getId()) {
                    case R.id.btn_delete:
                        deleteFriend(mesagelistBean, position);
                        break;
                    case R.id.img_user:
                        List<String> ids = new ArrayList<>();
                        // The user id is the chat id with its first five characters dropped. It
                        // goes out as a one-element JSON array, and position 0 selects that entry;
                        // a chat id "abcde42" gives ["42"].
                        ids.add(mesagelistBean.getSingle_chat_id().substring(5));
                        Intent intent = new Intent(mContext, PersonDetailActivity.class);
                        intent.putExtra("id", new Gson().toJson(ids));
                        intent.putExtra("position", 0);
                        mContext.startActivity(intent);
                        break;
                    // Tapping the row body opens the chat with this friend, keyed by the full chat
                    // id.
                    case R.id.rl_rootview:
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", mesagelistBean.getSingle_chat_id());
                        bundle.putInt("chatType", 1);
                        bundle.putString("type", "2");
                        MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
                        break;
                }

            }
        });
    }


    private void getVip(MesagelistBean mesagelistBeans) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_USER_VIP)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                UserVipBean userVipBean = JSONUtils.jsonString2Bean(result, UserVipBean.class);
                if (userVipBean == null) return;
                if (userVipBean.getIs_vip() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", mesagelistBeans.getSingle_chat_id());
                    bundle.putInt("chatType", 1);
                    bundle.putString("type", "2");
                    MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
                } else {
                    showPayMoney(mesagelistBeans);
                }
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 首次进入不刷新，之后每次回到页面重新获取好友列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows initData, which has already started a load; later resumes
        // refresh the list, for example after a chat where a friend was removed.
        if (isFirst) {
            isFirst = false;
        } else {
            getChatList();
        }
    }

    /**
     * 获取环信列表
     */
    private void getChatList() {
        // The contact call is a blocking SDK request that throws HyphenateException, so it runs on
        // a new thread rather than the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
                    LogUtils.e("zhefu_getGroupList_********", "getChatList usernames = " + usernames.toString());

                    // Joins the ids with commas and no trailing separator: ["a","b","c"] gives
                    // "a,b,c", and an empty list gives "".
                    String ids = "";
                    for (int i = 0; i < usernames.size(); i++) {
                        if (i == 0) {
                            ids = usernames.get(i);
                        } else {
                            ids = ids + "," + usernames.get(i);
                        }
                    }
                    // Called from the worker thread; it only enqueues the HTTP request.
                    getFriendsInfo(ids);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    // A failed contact fetch never reaches getFriendsInfo, so the loading dialog
                    // is closed here, on the main thread because it touches views.
                    mContext.runOnUiThread(() -> {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast("获取好友列表失败");
                    });
                }
            }
        }).start();

    }

    /**
     * 根据id列表请求信息
     */
    private void getFriendsInfo(String ids) {

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETFRENDSINFO)
                .addParam("ids", ids)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The loading dialog is closed first in all three callbacks, so it ends however
                // the request goes.
                StyledDialogUtils.getInstance().dismissLoading();
                LogUtils.e("zhefu_getGroupList_********", "getFriendsInfo result = " + result + " msg = " + msg);

                List<FriendsBean> friendsBeans = JSONUtils.jsonString2Beans(result, FriendsBean.class);
                // No friends switches to the empty-state view and returns before the adapter's old
                // rows are touched.
                if (friendsBeans == null || friendsBeans.size() == 0) {
                    llytNoData.setVisibility(View.VISIBLE);
                    recMyMark.setVisibility(View.GONE);
                    return;
                }

                if (llytNoData.getVisibility() == View.VISIBLE) {
                    llytNoData.setVisibility(View.GONE);
                    recMyMark.setVisibility(View.VISIBLE);
                }

                // Cleared and rebuilt on each load, so a refresh from onResume replaces the rows
                // instead of appending to them.
                mesagelistBeans.clear();
                for (int i = 0; i < friendsBeans.size(); i++) {
                    MesagelistBean mesagelistBean = new MesagelistBean();
                    mesagelistBean.setAvatar(friendsBeans.get(i).getHead_img());
                    mesagelistBean.setName(friendsBeans.get(i).getRemark());
                    mesagelistBean.setWork(friendsBeans.get(i).getEducation());
                    mesagelistBean.setAdress(friendsBeans.get(i).getAddress());
                    // An age of 0 is shown as "--"; any other value gets the unit suffix, so 25
                    // becomes "25岁".
                    mesagelistBean.setAge(friendsBeans.get(i).getAge() == 0 ? "--" : friendsBeans.get(i).getAge() + "岁");
                    mesagelistBean.setIntroduce(friendsBeans.get(i).getCompany());
                    mesagelistBean.setSingle_chat_id(friendsBeans.get(i).getIm_id());
                    mesagelistBean.setUser_type(friendsBeans.get(i).getUser_type());
                    mesagelistBeans.add(mesagelistBean);
                    // Caches the avatar and remark in preferences, keyed by the friend's IM id.
                    mPreferenceProvider.setOthersHeader(friendsBeans.get(i).getIm_id(), friendsBeans.get(i).getHead_img().toString());
                    mPreferenceProvider.setOthersUserName(friendsBeans.get(i).getIm_id(), friendsBeans.get(i).getRemark());
                }
                messageListAdapter.setNewInstance(mesagelistBeans);
                messageListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // On error or failure only the dialog is closed, and the list keeps whatever it
                // showed before.
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });

    }

    /**
     * Both popups are built on first use and then reused; mSystemTipPopup is shared by the balance
     * and third-party success paths.
     */
    private SendMsgPayPopup mSendMsgPayPopup;
    private SystemTipPopup mSystemTipPopup;

    private void showPayMoney(MesagelistBean mesagelistBeans) {
        // The listener is attached only when the popup is built, so it keeps the friend passed on
        // that first call.
        if (mSendMsgPayPopup == null) {
            mSendMsgPayPopup = new SendMsgPayPopup(mContext, listBeans);
            mSendMsgPayPopup.setOnClickListener(new SendMsgPayPopup.onClickListener() {
                @Override
                public void payByMoney(String vip_id, String price) {
                    mSendMsgPayPopup.dismiss();
                    payByBalance(vip_id, price, mesagelistBeans);
                }

                @Override
                public void payByWX(String vip_id, String price) {
                    mSendMsgPayPopup.dismiss();
                    // The WeChat button passes type 0 and the Alipay button passes 1, matching the
                    // branch in payByAliMoney.
                    payByAliMoney(vip_id, price, mesagelistBeans, 0);
                }

                @Override
                public void payByAli(String vip_id, String price) {
                    mSendMsgPayPopup.dismiss();
                    payByAliMoney(vip_id, price, mesagelistBeans, 1);
                }
            });
        }
        mSendMsgPayPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
    }

    private void payByBalance(String vip_id, String price, MesagelistBean mesagelistBeans) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_BY_MONEY_VIP)
                .addParam("vip_id", vip_id)
                .addParam("price", price)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Paying from balance needs no third-party step, so the VIP flag is set as soon as
                // the server reports success.
                MyApplication.mPreferenceProvider.setIsVip(1);
                LogUtils.e("zhefu_TAG", "payByBalance result = " + result + " msg = " + msg);
                toast(msg);

                if (mSystemTipPopup == null) {
                    mSystemTipPopup = new SystemTipPopup(mContext, "支付成功，本次支付金额￥" + price + "重新进入时需重新支付费用", "确认");
                }
                mSystemTipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);

                // The listener is attached after showing; confirming dismisses the tip and opens
                // the chat with the friend who was paid for.
                mSystemTipPopup.setOnClickListener(new SystemTipPopup.onClickListener() {
                    @Override
                    public void onClick() {
                        mSystemTipPopup.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", mesagelistBeans.getSingle_chat_id());
                        bundle.putInt("chatType", 1);
                        bundle.putString("type", "2");
                        MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
                    }
                });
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
     * @param vip_id       会员等级id
     * @param price        价格
     * @param type         类型，1：支付宝，其他：微信
     */
    private void payByAliMoney(String vip_id, String price, MesagelistBean mesagelistBeans, int type) {
        // Creates the order on the server; the body returned on success is the order number, sent
        // on as order_sn.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ORDER_ID)
                .addParam("price", price)
                .addParam("vip_id", vip_id)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu", "payByAliMoney result = " + result + " msg = " + msg);
                // Only type 1 goes to Alipay; every other value goes to WeChat.
                if (type == 1)
                    payByAli(result, price, mesagelistBeans);
                else
                    payByWchat(result, price, mesagelistBeans);
            }

            @Override
            public void onError(int code, String msg) {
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
     * 支付宝支付
     */
    private void payByAli(String result, String price, MesagelistBean mesagelistBeans) {
        // Asks the server for the Alipay order string for this order_sn, which aliPay hands to the
        // SDK.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT)
                .addParam("order_sn", result)
                .addParam("pay_type", "alipay")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                aliPay(result, price, mesagelistBeans);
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

    private String showMoney;
    private MesagelistBean showMessageListBean;
    IWXAPI wxApi;

    /**
     * 微信支付
     */
    private void payByWchat(String result, String price, MesagelistBean mesagelistBeans) {
        // Stored in fields because the WeChat result arrives later through payResultListener,
        // which has no access to these arguments.
        showMoney = price;
        showMessageListBean = mesagelistBeans;
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_ALI_WCHAT)
                .addParam("order_sn", result)
                .addParam("pay_type", "wechat")
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The body carries the server-signed fields that wxPay copies into the PayReq.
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
     * 微信支付
     */
    private void wxPay(WxPayBean wxPayBean) {
        // The request is built only from fields signed by the server; "Sign=WXPay" is the fixed
        // package value the WeChat SDK expects for app payments. sendReq only hands off to WeChat,
        // and the result comes back through PayListenerUtils.
        wxApi = WXAPIFactory.createWXAPI(mContext, null);
        wxApi.registerApp(wxPayBean.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        wxApi.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String result, String price, MesagelistBean mesagelistBeans) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it runs on a worker thread, and its
        // result is handled on the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> disposeRequest = alipay.payV2(result, true);
            mContext.runOnUiThread(() -> {
                // Alipay reports success as resultStatus "9000"; every other status is reported to
                // the user as cancelled.
                if (disposeRequest.get("resultStatus").equals("9000")) {
                    dealSuccess(price, mesagelistBeans);
                } else {
                    toast("支付取消！");
                }
            });
        };
        new Thread(payRunnable).start();
    }

    /**
     * Final step for both Alipay and WeChat success: it sets the VIP flag and then shows the
     * shared tip popup, which leads into the chat.
     */
    private void dealSuccess(String price, MesagelistBean mesagelistBeans) {
        MyApplication.mPreferenceProvider.setIsVip(1);
        if (mSystemTipPopup == null) {
            mSystemTipPopup = new SystemTipPopup(mContext, "支付成功，本次支付金额￥" + price + "重新进入时需重新支付费用", "确认");
        }
        mSystemTipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);

        mSystemTipPopup.setOnClickListener(new SystemTipPopup.onClickListener() {
            @Override
            public void onClick() {
                mSystemTipPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("userId", mesagelistBeans.getSingle_chat_id());
                bundle.putInt("chatType", 1);
                bundle.putString("type", "2");
                MyApplication.openActivity(mContext, HXChatActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the addListener in initData, so the payment helper stops calling back into
        // this activity after it is destroyed.
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
    }

    /**
     * 删除好友
     */
    private void deleteFriend(MesagelistBean mesagelistBean, int position) {
        // Same rule as the profile case in initAdapter: the server's user id is the chat id with
        // its first five characters removed.
        String user_id = mesagelistBean.getSingle_chat_id().substring(5, mesagelistBean.getSingle_chat_id().length());

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETfRIENFDS)
                .addParam("user_id", user_id)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override

            public void onSuccess(String result, String msg) {
                // All local cleanup happens only after the server confirms the deletion: stored
                // invite messages, the list row, the conversation, then a blacklist entry.
                InviteMessgeDao dao = new InviteMessgeDao(mContext);
                dao.deleteMessage(mesagelistBean.getSingle_chat_id());
                // position is the index captured at click time and is used to remove that row from
                // the adapter.
                messageListAdapter.remove(position);
                messageListAdapter.notifyDataSetChanged();
                try {
                    ConversationManagerKit.getInstance().deleteConversation(mesagelistBean.getSingle_chat_id(), false);
                    EMClient.getInstance().contactManager().addUserToBlackList(mesagelistBean.getSingle_chat_id(), true);
                } catch (HyphenateException e) {
                    // An SDK failure is only printed, so the event below is still posted.
                    e.printStackTrace();
                }
                // Broadcasts event code 3 with the removed chat id for other screens to react to.
                EventBusUtils.post(new MessageEvent<>(3, mesagelistBean.getSingle_chat_id()));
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
     * Bridges the WeChat result into this activity. Success reuses dealSuccess with the price and
     * friend stored in payByWchat; error and cancel only show a toast.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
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

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with dark icons, so the icons stay visible on the white background.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

}
