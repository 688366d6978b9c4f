/*
 * Lets the user pick one of two options and, after confirming in a popup, removes the user whose
 * id came in the intent extra "id". Tapping the right title first checks that a radio button is
 * checked, then builds a SystemTipPopup on first use whose confirm callback calls deleteFriend.
 * deleteFriend posts the id to the server and, only on success, adds it to the block list kept in
 * MyApplication.mPreferenceProvider, deletes stored invite messages, blocks the prefixed id
 * through TimHelper, posts a MessageEvent and finishes with RESULT_OK. The two radio buttons are
 * kept exclusive by hand in onViewClicked, each branch clearing the other.
 */
package com.ixvera.harness.ui.date;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.im.TimHelper;
import com.ixvera.harness.pop.SystemTipPopup;
import com.ixvera.video.db.InviteMessgeDao;
import com.google.gson.Gson;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BlackActivity extends BaseActivity {

    @BindView(R.id.rbt_insteresting)
    RadioButton rbtInsteresting;
    @BindView(R.id.ll_no_insteresting)
    LinearLayout llNoInsteresting;
    @BindView(R.id.rbt_black)
    RadioButton rbtBlack;
    @BindView(R.id.ll_black)
    LinearLayout llBlack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Created on the first confirm tap and reused afterwards, so its listener keeps the id read in
     * initData.
     */
    private SystemTipPopup systemTipPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black;
    }

    @Override
    protected void initData() {
        initTitle("投诉");
        rightTitle.setText("完成");
        // Read once here; the popup's listener closes over this value, so the same id is sent
        // however often the popup is shown.
        String id = getIntent().getStringExtra("id");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either option is accepted, and which one is checked is not sent to the server,
                // so both lead to the same deleteFriend request.
                if (rbtBlack.isChecked() || rbtInsteresting.isChecked()) {
                    if (systemTipPopup == null) {
                        systemTipPopup = new SystemTipPopup(mContext, "操作后将不在展示该用户信息,如果双方为好友,将解除好友关系。", "确定");
                        systemTipPopup.setOnClickListener(new SystemTipPopup.onClickListener() {
                            @Override
                            public void onClick() {
                                deleteFriend(id);
                            }
                        });
                    }
                    // Centered over the root layout; its confirm action is what calls
                    // deleteFriend.
                    systemTipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
                } else {
                    toast("请先选择一项");
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    /**
     * 删除好友
     */
    private void deleteFriend(String id) {
        // The loading dialog is dismissed first thing in each of the three callbacks, so every
        // outcome closes it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETfRIENFDS).addParam("user_id", id).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                List<String> black_list;

                // The block list is stored as a JSON array string, and an empty string means
                // nothing has been saved yet, so a fresh list is started. Example: stored ["5"]
                // with id "7" becomes ["5","7"] and is written back.
                String blackListJson = MyApplication.mPreferenceProvider.getBlackList();
                if ("".equals(blackListJson)) {
                    black_list = new ArrayList<>();
                } else {
                    black_list = JSONUtils.jsonString2Beans(blackListJson, String.class);
                }
                // This guard keeps ids unique, so repeating the action for the same user does not
                // grow the list.
                if (!black_list.contains(id)) {
                    black_list.add(id);
                }
                LogUtils.e("devlog_black_list111", black_list.toString());
                MyApplication.mPreferenceProvider.saveBlackList(new Gson().toJson(black_list));

                // Keep each prefix as written: the message store and the event get "zyq" + id,
                // while TimHelper gets "zyqim" + id.
                new InviteMessgeDao(mContext).deleteMessage("zyq" + id);
                List<String> ids = new ArrayList<>();
                ids.add("zyqim" + id);
                TimHelper.addBlackList(mContext, ids);
                // Event code 3 with the prefixed id goes to any EventBusUtils subscriber;
                // RESULT_OK then tells the caller the removal succeeded.
                EventBusUtils.post(new MessageEvent<>(3, "zyq" + id));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // On a server-side error the server's message is shown and the screen stays open,
                // so the user can try again.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast("~连接服务器异常~");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the @OnClick handler by id through
        // BlackActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_no_insteresting, R.id.ll_black})
    public void onViewClicked(View view) {
        // Tapping either row checks its radio button and unchecks the other, so at most one option
        // is selected.
        switch (view.getId()) {
            case R.id.ll_no_insteresting:
                rbtBlack.setChecked(false);
                rbtInsteresting.setChecked(true);
                break;
            case R.id.ll_black:
                rbtBlack.setChecked(true);
                rbtInsteresting.setChecked(false);
                break;
        }
    }

}
