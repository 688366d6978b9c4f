/*
 * Reads one member id out of the launching intent, adds PersonDetailFragment to fl_person_detail
 * and asks it to load that member. The fragment reports back through the listener set before the
 * add. A loaded profile replaces mUserId with the profile's own uid and, when the screen was
 * opened with a request id, brings up FriendApplyPop. Agreeing posts the member's uid and refusing
 * posts the request id; a success clears mApplyId and closes the screen, while an error or a
 * failed connection only shows a toast.
 */
package com.ixvera.harness.ui.date;

import android.view.Gravity;
import android.view.View;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.BlindDetailBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.pop.FriendApplyPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Hosts PersonDetailFragment for one member. The "id" extra is a bare uid or a JSON array of
 * uids; "position" picks the one shown. Opened from a friend request ("addFriend" with the
 * request id in "addFriendID"), it offers to accept or refuse that request.
 */
public class PersonDetailActivity extends BaseActivity {

    private PersonDetailFragment mFragment;
    /**
     * Starts as "" so initDatas gets an empty id rather than null when the intent carries none; it
     * is overwritten by the profile's uid once the fragment has loaded.
     */
    private String mUserId = "";
    /**
     * Null unless "addFriend" is true. A non-empty value is what makes the popup appear after each
     * profile load, and a successful answer sets it back to null.
     */
    private String mApplyId;
    private FriendApplyPop mFriendApplyPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initData() {
        initTitle("个人资料");
        List<String> ids = parseIds(getIntent().getStringExtra("id"));
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range index falls back to the first id: with ["42","43"] and position 5 the
        // screen shows 42. With no ids the index is reset too, but the next step then leaves
        // mUserId empty.
        if (position < 0 || position >= ids.size()) position = 0;
        if (!ids.isEmpty()) mUserId = ids.get(position);
        // A missing or empty "aid" is passed on as "".
        String aid = StringUtils.isNullOrEmpty(getIntent().getStringExtra("aid")) ? "" : getIntent().getStringExtra("aid");
        if (getIntent().getBooleanExtra("addFriend", false)) {
            mApplyId = getIntent().getStringExtra("addFriendID");
        }

        mFragment = new PersonDetailFragment();
        // The fragment calls the listener from its callbacks without a null check, so it is set
        // before anything loads.
        mFragment.setDataListener(new PersonDetailFragment.initDataListener() {
            @Override
            public void initData(BlindDetailBean dataBean) {
                // agreeApply posts this value, so the uid sent is the one from the server's
                // profile, not the one read from the intent.
                mUserId = dataBean.getUser_id() + "";
                if (!StringUtils.isNullOrEmpty(mApplyId)) {
                    showApplyPop();
                }
            }

            @Override
            public void finishActivity() {
                finish();
            }
        });
        // commitNow attaches the fragment synchronously, so it is already added when initDatas is
        // called on it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_person_detail, mFragment)
                .commitNow();
        mFragment.initDatas(mUserId, aid, false, 0);
    }

    /**
     * ["42","43"] gives both ids; a bare "42" gives one.
     */
    private List<String> parseIds(String id) {
        List<String> ids = null;
        if (id != null && id.trim().startsWith("[")) {
            ids = JSONUtils.jsonString2Beans(id, String.class);
        }
        // Reached when the text is not an array or parsing gave null: the trimmed text becomes the
        // only id, and null or empty text gives an empty list.
        if (ids == null) {
            ids = new ArrayList<>();
            if (!StringUtils.isNullOrEmpty(id)) ids.add(id.trim());
        }
        return ids;
    }

    private void showApplyPop() {
        // Built once and reused, so repeated profile loads share one popup and one listener pair.
        if (mFriendApplyPop == null) {
            mFriendApplyPop = new FriendApplyPop(mContext);
            mFriendApplyPop.setOnClickListener(new FriendApplyPop.onClickListener() {
                @Override
                public void onAgree() {
                    agreeApply();
                }

                @Override
                public void onRefuse() {
                    refuseApply();
                }
            });
        }
        // Keeps the popup from being shown a second time over itself, and from being shown on an
        // activity that is already finishing.
        if (!mFriendApplyPop.isShowing() && !isFinishing()) {
            // Anchored to the bottom of ll_parent in this activity's own layout.
            mFriendApplyPop.showAtLocation((View) findViewById(R.id.ll_parent), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 接受好友申请
     */
    private void agreeApply() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.APPLY_FRIENDS)
                .addParam("user_id", mUserId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        mApplyId = null;
                        // The request is settled, so the screen closes; errors and connection
                        // failures keep it open for another try.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * 拒绝好友申请, by the request's own id.
     */
    private void refuseApply() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEAL_WITH_APPLY)
                .addParam("id", mApplyId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        mApplyId = null;
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // A popup still showing when the window goes away would leak it, so it is dismissed before
        // the base teardown runs.
        if (mFriendApplyPop != null && mFriendApplyPop.isShowing()) {
            mFriendApplyPop.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
