/*
 * Registration screen that fetches interest tags into a two-column grid, lets the user pick some,
 * and submits them with profile fields gathered earlier. initData rebuilds the profile bean from
 * the "UserInfo" intent extra, starts the tag request and attaches the adapter. The finish button
 * joins the adapter's chosen tags into the bean's interest field and calls completeInfo.
 * completeInfo posts the whole bean and opens LimitActivity on success. Each request shows a
 * loading dialog that all three of its callbacks dismiss.
 */
package com.ixvera.harness.ui.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.RegistInterestingAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.InterestingTAGBean;
import com.ixvera.harness.bean.request.RegistUserInfoBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class InterestingActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rec_regist_interest)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Refreshed from the adapter on every finish click and read only in that handler.
     */
    private List<String> mListChosed;
    private RegistInterestingAdapter mAdapter;
    private static final String TAG = "InterestingActivity";
    /**
     * Parsed from the intent's JSON in initData and carried through to completeInfo; only its
     * interest field is changed here. Gson returns null for a null string, so without the extra
     * this field stays null.
     */
    private RegistUserInfoBean mRegistUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interesting;
    }

    @Override
    protected void initData() {

        mRegistUserInfoBean = new Gson().fromJson(getIntent().getStringExtra("UserInfo"), RegistUserInfoBean.class);
        getInterestList();
        mAdapter = new RegistInterestingAdapter(mContext);
        // Two tags per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * 获取兴趣标签列表
     */
    private void getInterestList() {

        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_INTERESTING_TAG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Tags are parsed from the result string and appended to the adapter. An
                        // empty result leaves the grid empty with no message.
                        List<InterestingTAGBean> interestingTAGBeans = JSONUtils.jsonString2Beans(result, InterestingTAGBean.class);
                        mAdapter.addList(interestingTAGBeans);
                        LogUtils.e(TAG, "result = " + result + "" + " msg = " + msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, "连接服务器失败");
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_finish:

                // The adapter decides what counts as chosen. A null or empty list stops here with
                // a toast, and nothing is sent.
                mListChosed = mAdapter.getListChosed();
                if (mListChosed == null || mListChosed.size() == 0) {
                    toast("请选择情绪标签");
                    return;
                } else {
                    // Joins the tags with commas and no trailing separator. For ["a","b","c"], the
                    // first pass gives "a", then ",b" and ",c" are appended to give "a,b,c".
                    String interests = "";
                    for (int i = 0; i < mListChosed.size(); i++) {
                        if (i == 0) {
                            interests += mListChosed.get(i);
                        } else {
                            interests += "," + mListChosed.get(i);
                        }
                    }
                    mRegistUserInfoBean.setInterest(interests);
                    completeInfo();
                }
                break;
        }
    }

    /**
     * 完善信息
     */
    private void completeInfo() {
        // The dialog is shown before the request and dismissed in each callback, so any new exit
        // path from the callbacks must dismiss it too.
        StyledDialogUtils.getInstance().loading(mContext);

        // Every value comes from mRegistUserInfoBean, so a field not filled on earlier screens is
        // sent as whatever the bean holds.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMPLETE_INFO)
                .addParam("birthday", mRegistUserInfoBean.getBirthday())
                .addParam("address", mRegistUserInfoBean.getAddress())
                .addParam("income", mRegistUserInfoBean.getIncome())
                .addParam("interest", mRegistUserInfoBean.getInterest())
                .addParam("house", mRegistUserInfoBean.getHouse())
                .addParam("marriage_history", mRegistUserInfoBean.getMarriage_history())
                .addParam("age_start", mRegistUserInfoBean.getAge_start())
                .addParam("age_end", mRegistUserInfoBean.getAge_end())
                .addParam("album", mRegistUserInfoBean.getAlbum())
                .addParam("household_register", mRegistUserInfoBean.getHousehold_register())
                .addParam("user_name", mRegistUserInfoBean.getUser_name())
                .addParam("user_nickname", mRegistUserInfoBean.getUser_nickname())
                .addParam("province", mRegistUserInfoBean.getProvince())
                .addParam("height", mRegistUserInfoBean.getHeight())
                .addParam("education", mRegistUserInfoBean.getEducation())
                .addParam("position", mRegistUserInfoBean.getPosition())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg)
            {
                LogUtils.e(TAG, "result = " + result + "" + " msg = " + msg);
                StyledDialogUtils.getInstance().dismissLoading();
                // LimitActivity is started without finishing this activity, so back from it
                // returns to the tag grid.
                startActivity(new Intent(mContext, LimitActivity.class));
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast("~连接服务器失败~");
            }
        });

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields, including mRecyclerView used in initData, stay null until this call
        // returns; the layout must be attached before it runs.
        ButterKnife.bind(this);
    }
}
