/*
 * Offers three boxes, lets the user pick one, and on opening sends one of up to three users from
 * the YuanShowBean passed as the "bean" extra to the server. Three booleans hold the selection:
 * tapping a box or its row toggles that box and clears the others, and showSelectState redraws all
 * three icons from them. Opening requires getIsVip() to equal 1, otherwise a VIP dialog is shown.
 * setOpenContent then maps the selection onto user_list, and submitUser posts the chosen id,
 * moving to FateInFormationActivity only when the server accepts it.
 */
package com.ixvera.harness.ui.date;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.YuanShowBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.utils.VipCheckUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BlindBoxActivity extends BaseActivity {

    @BindView(R.id.iv_select_one)
    ImageView ivSelectOne;
    @BindView(R.id.iv_select_two)
    ImageView ivSelectTwo;
    @BindView(R.id.iv_select_three)
    ImageView ivSelectThree;

    /**
     * At most one is true at a time, and all three are false again after the same box is tapped
     * twice.
     */
    private boolean isSelectOne, isSelectTwo, isSelectThree;

    /**
     * Starts empty so setOpenContent can still check its size when no bean was passed.
     */
    private List<YuanShowBean.UserListBean> user_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_box;
    }

    @Override
    protected void initData() {
        initTitle("请选择一个恋爱盲盒");
        YuanShowBean yuanShowBean = (YuanShowBean) getIntent().getSerializableExtra("bean");
        if (null != yuanShowBean) {
            user_list = yuanShowBean.getUser_list();
        }
    }

    @OnClick({R.id.rl_select_one, R.id.iv_select_one, R.id.tv_open, R.id.iv_select_two, R.id.rl_select_two, R.id.iv_select_three, R.id.rl_select_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_one:
            case R.id.rl_select_one:
                // Toggling means a second tap on the same box deselects it.
                isSelectOne = !isSelectOne;
                isSelectTwo = false;
                isSelectThree = false;
                showSelectState();
                break;
            case R.id.iv_select_two:
            case R.id.rl_select_two:
                isSelectOne = false;
                isSelectTwo = !isSelectTwo;
                isSelectThree = false;
                showSelectState();
                break;
            case R.id.iv_select_three:
            case R.id.rl_select_three:
                isSelectOne = false;
                isSelectTwo = false;
                isSelectThree = !isSelectThree;
                showSelectState();
                break;
            case R.id.tv_open:
                // Any value other than 1, including 0, blocks opening and shows the VIP dialog
                // instead.
                if (MyApplication.mPreferenceProvider.getIsVip() != 1) {
                    VipCheckUtils.showRegisterVipDialog(mContext);
                    return;
                }
                setOpenContent();
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    private void setOpenContent() {
        // Maps the selected box onto user_list by the list's size. With one user, every box gives
        // index 0. With two, box one gives 0, box two gives 1 and box three gives 0. With three or
        // more, the boxes give 0, 1 and 2, and later users are never chosen. An empty list returns
        // without any message.
        if (isSelectOne || isSelectTwo || isSelectThree) {
            if (user_list.size() == 0) {
                return;
            }
            if (user_list.size() == 1) {
                submitUser(user_list.get(0).getId(), user_list.get(0).getUser_name());
            } else if (user_list.size() == 2) {
                if (isSelectOne) {
                    submitUser(user_list.get(0).getId(), user_list.get(0).getUser_name());
                } else if (isSelectTwo) {
                    submitUser(user_list.get(1).getId(), user_list.get(1).getUser_name());
                } else {
                    submitUser(user_list.get(0).getId(), user_list.get(0).getUser_name());
                }
            } else {
                if (isSelectOne) {
                    submitUser(user_list.get(0).getId(), user_list.get(0).getUser_name());
                } else if (isSelectTwo) {
                    submitUser(user_list.get(1).getId(), user_list.get(1).getUser_name());
                } else {
                    submitUser(user_list.get(2).getId(), user_list.get(2).getUser_name());
                }
            }
        } else {
            toast("请先选择");
        }
    }

    /**
     * Posts the chosen user's id. Only on success does it open FateInFormationActivity with the id
     * and name as extras and finish this screen, so going back does not return to the boxes.
     */
    private void submitUser(int userId, String userName) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SUBMIT_USER)
                .post()
                .addParam("user_id", userId)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Intent intent = new Intent(BlindBoxActivity.this, FateInFormationActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("userName", userName);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows the exception's message and keeps the selection,
                        // so the user can tap open again.
                        toast(e.getMessage());
                    }
                });
    }

    private void showSelectState() {
        // Each icon is set from its own flag on every call, so all three stay in step with the
        // booleans whatever changed.
        ivSelectOne.setImageResource(isSelectOne ? R.mipmap.select_check : R.mipmap.select_no_check);
        ivSelectTwo.setImageResource(isSelectTwo ? R.mipmap.select_check : R.mipmap.select_no_check);
        ivSelectThree.setImageResource(isSelectThree ? R.mipmap.select_check : R.mipmap.select_no_check);
    }

}
