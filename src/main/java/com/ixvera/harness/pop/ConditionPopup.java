/*
 * Lets the user pick partner-matching conditions (city, household, income, education, marriage,
 * age range, height range, house) in a dimming popup, then posts them to the server. The
 * constructor wires a city picker and one shared bottom menu, requests option lists from the
 * server, and inflates and binds the layout. Clicking a row records which field is being edited in
 * shared flags (checkType, isAgeMin, isHeightMin, isSelectCity), and the matching picker callback
 * writes both the visible text and the request value in mChangeLimitBean. Confirming validates the
 * ranges, posts mChangeLimitBean, and on success hands a ConditionBean snapshot to the registered
 * listener.
 */
package com.ixvera.harness.pop;

import android.app.ActionBar;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.BottomMenuAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.bean.BottomPopBean;
import com.ixvera.harness.bean.reponse.ConfigInfoBean;
import com.ixvera.harness.bean.reponse.EducationBean;
import com.ixvera.harness.bean.request.ChangeLimitBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.regist.bean.ConditionBean;
import com.ixvera.harness.widget.BottomMenuPopWindow;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ConditionPopup extends PopupWindow {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_age_min)
    TextView tvAgeMin;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_age_max)
    TextView tvAgeMax;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_height_min)
    TextView tvHeightMin;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.ll_marry)
    LinearLayout llMarry;
    @BindView(R.id.ll_age_min)
    LinearLayout llAgeMin;
    @BindView(R.id.ll_age_max)
    LinearLayout llAgeMax;
    @BindView(R.id.ll_height_max)
    LinearLayout llHeightMax;
    @BindView(R.id.ll_height_min)
    LinearLayout llHeightMin;
    @BindView(R.id.ll_huji)
    LinearLayout llHuji;
    @BindView(R.id.tv_huji)
    TextView tvHuji;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.tv_height_max)
    TextView tvHeightMax;

    /**
     * Host activity; used for inflating, toasts, the menu anchor and the window alpha changes in
     * showAtLocation and dismiss.
     */
    private Activity mContext;
    /**
     * One menu window serves all six option lists; which field a pick belongs to is decided by
     * checkType at click time.
     */
    private BottomMenuPopWindow<BottomPopBean> mMenuWindow;
    /**
     * Set by the row click just before the city picker opens: true sends the picked value to the
     * region field, false to the household field.
     */
    private boolean isSelectCity = true;
    /**
     * Chooses whether a height pick goes to the minimum or the maximum; set by the height row
     * clicks.
     */
    private boolean isHeightMin = true;

    /**
     * Each list starts with a "不限" entry at index 0, followed by one entry per server config item
     * in config order.
     */
    private List<BottomPopBean> mPopInComeBeans = new ArrayList<>();
    private List<BottomPopBean> mPopEducationBeans = new ArrayList<>();
    private List<BottomPopBean> mPopMarryBeans = new ArrayList<>();
    private List<BottomPopBean> mPopAgeBeans = new ArrayList<>();
    /**
     * Chooses whether an age pick goes to the start or the end of the range; set by the age row
     * clicks.
     */
    private boolean isAgeMin = true;
    private List<BottomPopBean> mPopHeightBeans = new ArrayList<>();
    private List<BottomPopBean> mPopMateHouserBeans = new ArrayList<>();
    private ConfigInfoBean configInfoBean;
    /**
     * Field code for the shared menu: 0 income, 1 education, 2 marriage, 3 age, 4 height, 5 house.
     * Every menu-opening branch in onViewClicked writes it before showing the menu.
     */
    private int checkType = 0;
    private List<EducationBean> mEducationBeanList = new ArrayList<>();
    /**
     * Holds the values that updataLimit posts, all as strings; "0" stands for the "不限" choice.
     */
    private ChangeLimitBean mChangeLimitBean = new ChangeLimitBean();
    private CityPicker mCityPicker;

    public ConditionPopup(Activity mContext) {
        this.mContext = mContext;
        // Region and household only change through the city picker or initViewData, so they start
        // at "0" and hold a value even if the user never opens the picker.
        mChangeLimitBean.setMate_region("0");
        mChangeLimitBean.setMate_household_register("0");
        mCityPicker = new CityPicker.Builder(mContext)
                .onlyShowProvinceAndCity(true)
                .provinceCyclic(false)
                .cityCyclic(false)
                .showNoLimit(true)
                .build();
        // Only the second picked value (citySelected[1]) is used. That name, not an ID, becomes
        // the request value, and the "不限" entry maps to "0". isSelectCity decides whether it goes
        // to the region or the household field.
        mCityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                if (isSelectCity) {
                    if ("不限".equals(citySelected[1])) {
                        mChangeLimitBean.setMate_region("0");
                        tvCity.setText(citySelected[1]);
                    } else {
                        mChangeLimitBean.setMate_region(citySelected[1]);
                        tvCity.setText(citySelected[1]);
                    }
                } else {
                    if ("不限".equals(citySelected[1])) {
                        mChangeLimitBean.setMate_household_register("0");
                        tvHuji.setText(citySelected[1]);
                    } else {
                        mChangeLimitBean.setMate_household_register(citySelected[1]);
                        tvHuji.setText(citySelected[1]);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The listener closes the menu and then dispatches on checkType. Options that come from a
        // config list map back to that list with position - 1, because each menu list has "不限" at
        // position 0. For example, position 3 in the income menu reads
        // configInfoBean.getIncome().get(2).
        mMenuWindow = new BottomMenuPopWindow<BottomPopBean>(mContext);
        mMenuWindow.setOnItemClickListener(new BottomMenuAdapter.BottomMenuListener<BottomPopBean>() {
            @Override
            public void onItemClicked(BottomPopBean bottomInput, int position) {
                mMenuWindow.dismiss();
                LogUtils.e("zhefu_pop_limit", "position = " + position);
                switch (checkType) {
                    case 0:
                        if ("不限".equals(bottomInput.getFilterString())) {
                            mChangeLimitBean.setMate_income("0");
                        } else {
                            // Stores the server aid of the chosen item rather than its label, so
                            // toConditionBean can parse it back into an int.
                            mChangeLimitBean.setMate_income(configInfoBean.getIncome().get(position - 1).getAid() + "");
                        }
                        tvIncome.setText(bottomInput.getFilterString());
                        break;
                    case 1:
                        if ("不限".equals(bottomInput.getFilterString())) {
                            mChangeLimitBean.setMate_education("0");
                        } else {
                            mChangeLimitBean.setMate_education(configInfoBean.getEdu().get(position - 1).getAid() + "");
                        }
                        tvEducation.setText(bottomInput.getFilterString());
                        break;
                    case 2:
                        if ("不限".equals(bottomInput.getFilterString())) {
                            mChangeLimitBean.setMate_history("0");
                        } else {
                            mChangeLimitBean.setMate_history(configInfoBean.getMarriage().get(position - 1).getAid() + "");
                        }
                        tvMarry.setText(bottomInput.getFilterString());
                        break;
                    case 3:
                        // Age options are built from plain numbers, so the label itself, such as
                        // "25", is the request value. No lookup in the config is needed.
                        if (isAgeMin) {
                            if ("不限".equals(bottomInput.getFilterString())) {
                                mChangeLimitBean.setAge_start("0");
                                tvAgeMin.setText(bottomInput.getFilterString());
                            } else {
                                mChangeLimitBean.setAge_start(bottomInput.getFilterString());
                                tvAgeMin.setText(bottomInput.getFilterString());
                            }
                        } else {
                            if ("不限".equals(bottomInput.getFilterString())) {
                                mChangeLimitBean.setAge_end("0");
                                tvAgeMax.setText(bottomInput.getFilterString());
                            } else {
                                mChangeLimitBean.setAge_end(bottomInput.getFilterString());
                                tvAgeMax.setText(bottomInput.getFilterString());
                            }
                        }
                        break;
                    case 4:
                        // Height works the same way as age: the label text becomes mate_height or
                        // mate_height_end, and "不限" becomes "0".
                        if (isHeightMin) {
                            if ("不限".equals(bottomInput.getFilterString())) {
                                mChangeLimitBean.setMate_height("0");
                                tvHeightMin.setText(bottomInput.getFilterString());
                            } else {
                                mChangeLimitBean.setMate_height(bottomInput.getFilterString());
                                tvHeightMin.setText(bottomInput.getFilterString());
                            }
                        } else {
                            if ("不限".equals(bottomInput.getFilterString())) {
                                mChangeLimitBean.setMate_height_end("0");
                                tvHeightMax.setText(bottomInput.getFilterString());
                            } else {
                                mChangeLimitBean.setMate_height_end(bottomInput.getFilterString());
                                tvHeightMax.setText(bottomInput.getFilterString());
                            }
                        }

                        break;
                    case 5:
                        if ("不限".equals(bottomInput.getFilterString())) {
                            mChangeLimitBean.setMate_house("0");
                        } else {
                            mChangeLimitBean.setMate_house(configInfoBean.getHouse().get(position - 1).getAid() + "");
                        }
                        tvHouse.setText(bottomInput.getFilterString());
                        break;
                }
            }
        });

        // The init helpers reached through getConfigInfo write into text views that initView
        // binds.
        getConfigInfo();
        initView();
    }

    /**
     * Asks the server for the option lists, then rebuilds all six menu lists from the parsed
     * ConfigInfoBean and sets the defaults. Errors and failures only show a toast, leaving the
     * lists empty and configInfoBean unset.
     */
    private void getConfigInfo() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CONFIG_INFO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_pop_limit", "result = " + result + " msg = " + msg);
                        // configInfoBean is kept because the menu listener later maps picked
                        // positions back to aid values through it.
                        configInfoBean = JSONUtils.jsonString2Bean(result, ConfigInfoBean.class);
                        initInCome();
                        initEducation();
                        initMarry();
                        initAges();
                        initHeight();
                        initHouse();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "获取择偶条件失败");
                    }
                });
    }


    /**
     * Adds every income label after the "不限" entry. An item with is_default == 1 becomes the
     * preselected text and request value. If several items are flagged, the last one wins because
     * the loop overwrites. If none is flagged, mate_income keeps whatever it held before.
     */
    private void initInCome() {
        mPopInComeBeans.add(new BottomPopBean("不限"));
        for (int i = 0; i < configInfoBean.getIncome().size(); i++) {
            if (configInfoBean.getIncome().get(i).getIs_default() == 1) {
                mChangeLimitBean.setMate_income(configInfoBean.getIncome().get(i).getAid() + "");
                tvIncome.setText(configInfoBean.getIncome().get(i).getIncome() + "");
            }
            mPopInComeBeans.add(new BottomPopBean(configInfoBean.getIncome().get(i).getIncome()));
        }
    }

    /**
     * Same pattern as income, but the same suffix is appended to both the menu labels and the
     * default text, so the shown text matches the list entry.
     */
    private void initEducation() {
        mPopEducationBeans.add(new BottomPopBean("不限"));
        for (int i = 0; i < configInfoBean.getEdu().size(); i++) {
            if (configInfoBean.getEdu().get(i).getIs_default() == 1) {
                mChangeLimitBean.setMate_education(configInfoBean.getEdu().get(i).getAid() + "");
                tvEducation.setText(configInfoBean.getEdu().get(i).getEducation() + "以上");
            }
            mPopEducationBeans.add(new BottomPopBean(configInfoBean.getEdu().get(i).getEducation() + "以上"));
        }
    }

    /**
     * Same pattern as income, using the marriage item titles as labels and aid as the value.
     */
    private void initMarry() {
        mPopMarryBeans.add(new BottomPopBean("不限"));
        for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
            if (configInfoBean.getMarriage().get(i).getIs_default() == 1) {
                mChangeLimitBean.setMate_history(configInfoBean.getMarriage().get(i).getAid() + "");
                tvMarry.setText(configInfoBean.getMarriage().get(i).getTitle());
            }
            mPopMarryBeans.add(new BottomPopBean(configInfoBean.getMarriage().get(i).getTitle()));
        }
    }

    /**
     * Builds numeric age options stepping by age_area, and sets the start and end to the config
     * bounds. For example, min 18, max 30, area 5 gives "不限", 18, 23, 28. The last step (33)
     * passes the maximum, so the maximum itself is only listed when the step lands on it.
     */
    private void initAges() {
        int min_age = configInfoBean.getAge_min();
        int max_age = configInfoBean.getAge_max();
        int areaAge = configInfoBean.getAge_area();
        mChangeLimitBean.setAge_start(min_age + "");
        mChangeLimitBean.setAge_end(max_age + "");
        tvAgeMin.setText(min_age + "");
        tvAgeMax.setText(max_age + "");
        mPopAgeBeans.add(new BottomPopBean("不限"));
        for (int i = min_age; i <= max_age; i += areaAge) {
            mPopAgeBeans.add(new BottomPopBean(i + ""));
        }
    }

    /**
     * Builds height options the same way as ages and sets the request bounds to the config limits.
     * Unlike initAges, it leaves the height text views unchanged.
     */
    private void initHeight() {
        int min_Height = configInfoBean.getHeight_min();
        int max_Height = configInfoBean.getHeight_max();
        int areaHeight = configInfoBean.getHeight_area();
        mChangeLimitBean.setMate_height(min_Height + "");
        mChangeLimitBean.setMate_height_end(max_Height + "");
        mPopHeightBeans.add(new BottomPopBean("不限"));
        for (int i = min_Height; i <= max_Height; i += areaHeight) {
            mPopHeightBeans.add(new BottomPopBean(i + ""));
        }
    }


    /**
     * Same pattern as income, using house item names as labels and aid as the value.
     */
    private void initHouse() {

        mPopMateHouserBeans.add(new BottomPopBean("不限"));
        for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
            if (configInfoBean.getHouse().get(i).getIs_default() == 1) {
                tvHouse.setText(configInfoBean.getHouse().get(i).getName());
                mChangeLimitBean.setMate_house(configInfoBean.getHouse().get(i).getAid() + "");
                tvHouse.setText(configInfoBean.getHouse().get(i).getName());
            }

            mPopMateHouserBeans.add(new BottomPopBean(configInfoBean.getHouse().get(i).getName()));
        }
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_condition, null);
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setFocusable(true);
        this.setWidth(mContext.getWindowManager().getDefaultDisplay().getWidth() * 9 / 10);
        this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);

    }


    /**
     * Each option row first records which field it edits in the shared flags, then opens either
     * the city picker or the shared menu with that field's list. Confirm validates the ranges
     * before posting and closing.
     */
    @OnClick({R.id.ll_city, R.id.ll_income, R.id.ll_education, R.id.ll_height_min, R.id.ll_age_min, R.id.ll_age_max, R.id.ll_height_max, R.id.ll_huji, R.id.ll_house, R.id.ll_marry, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // 地址选择控件
                isSelectCity = true;
                mCityPicker.show();
                break;
            case R.id.ll_income:
                checkType = 0;
                // The menu is shown against the activity's root decor view, so it does not depend
                // on where this popup sits.
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopInComeBeans);
                break;
            case R.id.ll_education:
                checkType = 1;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopEducationBeans);
                break;
            case R.id.ll_marry:
                checkType = 2;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopMarryBeans);
                break;
            case R.id.ll_age_min:
                isAgeMin = true;
                checkType = 3;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopAgeBeans);
                break;
            case R.id.ll_age_max:
                isAgeMin = false;
                checkType = 3;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopAgeBeans);
                break;
            case R.id.ll_height_min:
                checkType = 4;
                isHeightMin = true;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopHeightBeans);
                break;
            case R.id.ll_height_max:
                checkType = 4;
                isHeightMin = false;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopHeightBeans);
                break;
            case R.id.ll_huji:
                //户籍选择控件
                isSelectCity = false;
                mCityPicker.show();
                break;
            case R.id.ll_house:
                checkType = 5;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopMateHouserBeans);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The popup is dismissed right after the request is queued, without waiting for
                // its result. The listener is called later from the success callback.
                if (paramsOk()) {
                    updataLimit();
                    dismiss();
                }
                break;
        }
    }

    private boolean paramsOk() {
        // A pair whose text cannot be parsed as a whole number, such as "不限", is not compared; each
        // pair is checked on its own. An equal minimum and maximum is accepted.
        try {
            if (Integer.parseInt(tvAgeMin.getText().toString().trim()) > Integer.parseInt(tvAgeMax.getText().toString().trim())) {
                ToastUtils.show(mContext, "年龄数据不合理");
                return false;
            }
        } catch (Exception e) {

        }
        try {
            if (Integer.parseInt(tvHeightMin.getText().toString().trim()) > Integer.parseInt(tvHeightMax.getText().toString().trim())) {
                ToastUtils.show(mContext, "身高数据不合理");
                return false;
            }
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Sends all ten fields of mChangeLimitBean as parameters. The listener is notified only on
     * success; errors and failures are reported with a toast.
     */
    private void updataLimit() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGE_LIMIT)
                .addParam("mate_region",mChangeLimitBean.getMate_region())
                .addParam("mate_income",mChangeLimitBean.getMate_income())
                .addParam("mate_education",mChangeLimitBean.getMate_education())
                .addParam("mate_height",mChangeLimitBean.getMate_height())
                .addParam("mate_height_end",mChangeLimitBean.getMate_height_end())
                .addParam("mate_house",mChangeLimitBean.getMate_house())
                .addParam("mate_household_register",mChangeLimitBean.getMate_household_register())
                .addParam("age_start",mChangeLimitBean.getAge_start())
                .addParam("age_end",mChangeLimitBean.getAge_end())
                .addParam("mate_history",mChangeLimitBean.getMate_history())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_TAG", "result = " + result + " msg = " + msg);
                        if (mOnClickListener != null) {
                            mOnClickListener.Click(toConditionBean());
                        }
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
     * Builds the snapshot handed to the listener from the shown texts, plus ints parsed from the
     * income, education, marriage and house request values ("0" or an aid). Region, household,
     * ages and heights travel only as text.
     */
    private ConditionBean toConditionBean() {
        ConditionBean bean = new ConditionBean();
        bean.setCity(tvCity.getText() + "");

        bean.setInCome(tvIncome.getText() + "");
        bean.setInComeID(Integer.parseInt(mChangeLimitBean.getMate_income()));

        bean.setEducation(tvEducation.getText() + "");
        bean.setEducationID(Integer.parseInt(mChangeLimitBean.getMate_education()));

        bean.setMarry(tvMarry.getText() + "");
        bean.setMarryID(Integer.parseInt(mChangeLimitBean.getMate_history()));

        bean.setAgeMin(tvAgeMin.getText() + "");
        bean.setAgeMax(tvAgeMax.getText() + "");

        bean.setHeight(tvHeightMin.getText() + "");
        bean.setHeightMax(tvHeightMax.getText() + "");

        bean.setHuji(tvHuji.getText() + "");
        bean.setHouse(tvHouse.getText() + "");
        bean.setHouseID(Integer.parseInt(mChangeLimitBean.getMate_house()));
        return bean;
    }


    /**
     * Shows the popup, dims the host window to alpha 0.7, and then loads the passed conditions.
     * Those overwrite any server defaults set earlier, so callers must supply a complete
     * ConditionBean.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, ConditionBean conditionBean) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        initViewData(conditionBean);
    }

    /**
     * Mirrors toConditionBean in reverse. Text fields whose value is "不限" are turned back into "0"
     * for the request, while the ID fields are copied across as strings.
     */
    private void initViewData(ConditionBean conditionBean) {
        tvCity.setText(conditionBean.getCity());
        mChangeLimitBean.setMate_region("不限".equals(conditionBean.getCity()) ? "0" : conditionBean.getCity());

        tvIncome.setText(conditionBean.getInCome());
        mChangeLimitBean.setMate_income(conditionBean.getInComeID() + "");

        tvEducation.setText(conditionBean.getEducation());
        mChangeLimitBean.setMate_education(conditionBean.getEducationID() + "");

        tvMarry.setText(conditionBean.getMarry());
        mChangeLimitBean.setMate_history(conditionBean.getMarryID() + "");

        tvAgeMin.setText(conditionBean.getAgeMin());
        mChangeLimitBean.setAge_start("不限".equals(conditionBean.getAgeMin()) ? "0" : conditionBean.getAgeMin());

        tvAgeMax.setText(conditionBean.getAgeMax());
        mChangeLimitBean.setAge_end("不限".equals(conditionBean.getAgeMax()) ? "0" : conditionBean.getAgeMax());

        tvHeightMin.setText(conditionBean.getHeight());
        mChangeLimitBean.setMate_height("不限".equals(conditionBean.getHeight()) ? "0" : conditionBean.getHeight());

        tvHeightMax.setText(conditionBean.getHeightMax());
        mChangeLimitBean.setMate_height_end("不限".equals(conditionBean.getHeightMax()) ? "0" : conditionBean.getHeightMax());

        tvHouse.setText(conditionBean.getHouse());
        mChangeLimitBean.setMate_house(conditionBean.getHouseID() + "");

        tvHuji.setText(conditionBean.getHuji());
        mChangeLimitBean.setMate_household_register("不限".equals(conditionBean.getHuji()) ? "0" : conditionBean.getHuji());
    }

    /**
     * Restores full opacity on the host window, undoing the dimming from showAtLocation. Both the
     * cancel and the confirm paths go through here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
    }


    /**
     * Optional receiver of the confirmed conditions; if it is null, a successful update just logs.
     */
    private onClickListener mOnClickListener;

    /**
     * Called with the ConditionBean built after the server accepts the update.
     */
    public interface onClickListener {
        void Click(ConditionBean conditionBean);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnClickListener(onClickListener listener) {
        this.mOnClickListener = listener;
    }


}
