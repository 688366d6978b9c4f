/*
 * Lets the user pick income, education, housing, marital history and an age range during
 * registration, then hands the collected data to the photo step. initData reads the registration
 * bean passed as JSON, sets up one shared bottom menu and requests the option config. When the
 * config arrives, the init methods fill the five option lists and write each default into both the
 * bean and its label. Each row click sets checkType before showing the menu, and age rows also set
 * isAgeMin. The menu listener reads these to choose the bean field and label. The next button
 * checks the age range and passes the bean on.
 */
package com.ixvera.harness.ui.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.BottomMenuAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.BottomPopBean;
import com.ixvera.harness.bean.reponse.ConfigInfoBean;
import com.ixvera.harness.bean.reponse.EducationBean;
import com.ixvera.harness.bean.reponse.InComeBean;
import com.ixvera.harness.bean.request.RegistUserInfoBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.widget.BottomMenuPopWindow;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IncomeActivity extends BaseActivity {
    private static final String TAG = "IncomeActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_marry)
    LinearLayout llMarry;
    @BindView(R.id.ll_age_begin)
    LinearLayout llAgeBegin;
    @BindView(R.id.ll_age_end)
    LinearLayout llAgeEnd;
    @BindView(R.id.btn_income_next)
    Button btnIncomeNext;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_age_min)
    TextView tvAgeMin;
    @BindView(R.id.tv_age_max)
    TextView tvAgeMax;

    /**
     * One popup serves all five lists; checkType and isAgeMin tell its listener which list is
     * showing.
     */
    private BottomMenuPopWindow<BottomPopBean> mMenuWindow;

    private List<BottomPopBean> mPopInComeBeans = new ArrayList<>();
    private List<BottomPopBean> mPopEducationBeans = new ArrayList<>();
    private List<BottomPopBean> mPopHouseBeans = new ArrayList<>();
    private List<BottomPopBean> mPopMarryBeans = new ArrayList<>();
    private List<BottomPopBean> mPopAgeBeans = new ArrayList<>();
    /**
     * This matters only while checkType is 2: true sends the picked age to the start of the range,
     * false to the end.
     */
    private boolean isAgeMin = true;
    private int checkType = 0;//0-income，1-marriage，2-age，3-house，4-education
    /**
     * Set from the config response; the menu listener and the init methods index into its lists by
     * position.
     */
    private ConfigInfoBean configInfoBean;
    private RegistUserInfoBean mRegistUserInfoBean;
    private List<EducationBean> mEducationBeanList = new ArrayList<>();
    private List<InComeBean> mInComeBeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The bean arrives as JSON under "UserInfo" from the launching screen and leaves the same
        // way in onViewClicked, so each step adds its own fields to it.
        mRegistUserInfoBean = new Gson().fromJson(getIntent().getStringExtra("UserInfo"), RegistUserInfoBean.class);
        //选择器初始化
        mMenuWindow = new BottomMenuPopWindow<>(mContext);
        mMenuWindow.setHideShadow(true);
        mMenuWindow.setOnItemClickListener(new BottomMenuAdapter.BottomMenuListener<BottomPopBean>() {
            @Override
            public void onItemClicked(BottomPopBean bottomPopBean, int position) {
                mMenuWindow.dismiss();
                switch (checkType) {
                    case 0:
                        // position indexes the config list directly. This works because initInCome
                        // built mPopInComeBeans from the same list in the same order. The bean
                        // stores the aid, and the label shows the text.
                        mRegistUserInfoBean.setIncome(configInfoBean.getIncome().get(position).getAid() + "");
                        tvIncome.setText(bottomPopBean.getFilterString());
                        break;
                    case 1:
                        mRegistUserInfoBean.setMarriage_history(configInfoBean.getMarriage().get(position).getAid() + "");
                        tvMarry.setText(bottomPopBean.getFilterString());
                        break;
                    // Ages have no config list to map back to, so the picked text itself is
                    // stored, for example "25".
                    case 2:
                        if (isAgeMin) {
                            mRegistUserInfoBean.setAge_start(bottomPopBean.getFilterString());
                            tvAgeMin.setText(bottomPopBean.getFilterString());
                        } else {
                            mRegistUserInfoBean.setAge_end(bottomPopBean.getFilterString());
                            tvAgeMax.setText(bottomPopBean.getFilterString());
                        }
                        break;
                    case 3:
                        mRegistUserInfoBean.setHouse(configInfoBean.getHouse().get(position).getAid() + "");
                        tvHouse.setText(bottomPopBean.getFilterString());
                        break;
                    case 4:
                        mRegistUserInfoBean.setEducation(configInfoBean.getEdu().get(position).getAid() + "");
                        tvEducation.setText(bottomPopBean.getFilterString());
                        break;
                }
            }
        });
        getConfigInfo();

    }

    private void getConfigInfo() {
        // Shows the loading dialog that each callback below dismisses.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CONFIG_INFO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The dialog is dismissed first, before the early return below can skip
                        // anything.
                        StyledDialogUtils.getInstance().dismissLoading();
                        configInfoBean = JSONUtils.jsonString2Bean(result, ConfigInfoBean.class);
                        // If parsing yields null, no option list is filled and the labels keep
                        // their current text.
                        if (configInfoBean == null) return;
                        // Each init method appends to its list and runs only from here, once per
                        // successful response.
                        initEducation();
                        initInCome();
                        initHouse();
                        initMarry();
                        initAges();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, "获取择偶条件失败");
                    }
                });
    }

    private void initInCome() {
        for (int i = 0; i < configInfoBean.getIncome().size(); i++) {
            // Every item with is_default 1 writes both the bean and the label, so if several are
            // marked, the last one wins.
            if (configInfoBean.getIncome().get(i).getIs_default() == 1) {//默认值
                mRegistUserInfoBean.setIncome(configInfoBean.getIncome().get(i).getAid() + "");
                tvIncome.setText(configInfoBean.getIncome().get(i).getIncome() + "");
            }
            // Every item is added, default or not, so menu positions stay aligned with the config
            // list.
            mPopInComeBeans.add(new BottomPopBean(configInfoBean.getIncome().get(i).getIncome()));
        }
    }

    private void initHouse() {
        for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
            if (configInfoBean.getHouse().get(i).getIs_default() == 1) {//默认值
                mRegistUserInfoBean.setHouse(configInfoBean.getHouse().get(i).getAid() + "");
                tvHouse.setText(configInfoBean.getHouse().get(i).getName() + "");
            }
            mPopHouseBeans.add(new BottomPopBean(configInfoBean.getHouse().get(i).getName()));
        }
    }

    private void initEducation() {
        for (int i = 0; i < configInfoBean.getEdu().size(); i++) {
            if (configInfoBean.getEdu().get(i).getIs_default() == 1) {//默认值
                mRegistUserInfoBean.setEducation(configInfoBean.getEdu().get(i).getAid() + "");
                tvEducation.setText(configInfoBean.getEdu().get(i).getEducation());
            }
            mPopEducationBeans.add(new BottomPopBean(configInfoBean.getEdu().get(i).getEducation()));
        }
    }

    private void initMarry() {
        for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
            if (configInfoBean.getMarriage().get(i).getIs_default() == 1) {//默认值
                mRegistUserInfoBean.setMarriage_history(configInfoBean.getMarriage().get(i).getAid() + "");
                tvMarry.setText(configInfoBean.getMarriage().get(i).getTitle());
            }
            mPopMarryBeans.add(new BottomPopBean(configInfoBean.getMarriage().get(i).getTitle()));
        }
    }


    private void initAges() {
        int min = configInfoBean.getAge_min();
        int max = configInfoBean.getAge_max();
        int area = configInfoBean.getAge_area();
        // The labels start at the config bounds. The next button parses them back, so they must
        // hold plain integers.
        tvAgeMin.setText(min + "");
        tvAgeMax.setText(max + "");
        // The loop steps from min by area while it stays within max. With min 18, max 30 and area
        // 5 the choices are 18, 23 and 28, and 33 ends the loop. So 30 is shown as the default end
        // but is not one of the choices.
        for (; min <= max; min += area) {
            mPopAgeBeans.add(new BottomPopBean(min + ""));
        }
    }

    @OnClick({R.id.img_back, R.id.ll_income, R.id.ll_age_end, R.id.ll_age_begin,
            R.id.ll_marry, R.id.ll_house, R.id.ll_education, R.id.btn_income_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_income:
                checkType = 0;
                // checkType is set before the menu opens, because the item listener reads it only
                // when an item is picked.
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopInComeBeans);
                break;
            case R.id.ll_marry:
                checkType = 1;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopMarryBeans);
                break;
            case R.id.ll_age_begin:
                // Both age rows share mPopAgeBeans; only isAgeMin decides which end of the range
                // the pick fills.
                isAgeMin = true;
                checkType = 2;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopAgeBeans);
                break;
            case R.id.ll_age_end:
                isAgeMin = false;
                checkType = 2;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopAgeBeans);
                break;
            case R.id.ll_house:
                checkType = 3;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopHouseBeans);
                break;
            case R.id.ll_education:
                checkType = 4;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopEducationBeans);
                break;
            case R.id.btn_income_next:
                // The range is read from the labels, which hold either the config defaults or the
                // last pick. For example, a start of 30 and an end of 25 stop here with a toast.
                int min = Integer.parseInt(tvAgeMin.getText().toString().trim());
                int max = Integer.parseInt(tvAgeMax.getText().toString().trim());
                if (max < min) {
                    toast("年龄选择不合理！");
                    return;
                }
                // The ages are written again from the labels so that the bean holds the default
                // bounds even if no age was picked from the menu.
                mRegistUserInfoBean.setAge_start(tvAgeMin.getText().toString().trim());
                mRegistUserInfoBean.setAge_end(tvAgeMax.getText().toString().trim());
                Intent intent = new Intent(mContext, RegistPictureActivity.class);
                // The next screen gets the bean under the same "UserInfo" key this screen read it
                // from.
                intent.putExtra("UserInfo", new Gson().toJson(mRegistUserInfoBean));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The same white, light-mode status bar as the other registration screens.
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

}
