/*
 * Collects the second registration step (current city, household city, birthday, height and job)
 * and hands it on to IncomeActivity. initData builds a province/city picker shared by both city
 * rows, then requests server config; only when that request succeeds are the birthday picker and
 * the height list built from its age and height limits. Clicks are routed through onViewClicked,
 * which picks the picker mode, opens the pickers, or copies the shown texts into
 * mRegistUserInfoBean and sends it on as JSON.
 */
package com.ixvera.harness.ui.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.BottomMenuAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.BottomPopBean;
import com.ixvera.harness.bean.reponse.ConfigInfoBean;
import com.ixvera.harness.bean.request.RegistUserInfoBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.widget.BottomMenuPopWindow;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_huji)
    TextView tvHuji;
    @BindView(R.id.ll_huji)
    LinearLayout llHuji;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.btn_city_next)
    Button btnCityNext;
    @BindView(R.id.et_job)
    EditText etJob;

    /**
     * One picker serves both city rows; isSelectCity records which row opened it, so it must be
     * set before each show().
     */
    private CityPicker mCityPicker;
    private boolean isSelectCity = true;
    private TimePickerView mTimePickerView;
    /**
     * Fixed pattern for the text written into tvBirthday by the date picker.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private BottomMenuPopWindow<BottomPopBean> mMenuWindow;
    /**
     * Height choices, null until the config request succeeds and initHeight fills it.
     */
    private List<BottomPopBean> mPopHeightBeans;
    private ConfigInfoBean configInfoBean;
    /**
     * Created at the end of initData; the city callback writes the province into it, so it must
     * exist before the user can select a city.
     */
    private RegistUserInfoBean mRegistUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mCityPicker = new CityPicker.Builder(mContext)
                .onlyShowProvinceAndCity(true)
                .province("河南省")
                .city("郑州市")
                .build();

        mCityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... strings) {
                // With onlyShowProvinceAndCity, the callback reads index 0 as the province and
                // index 1 as the city.
                String province = strings[0];
                String city = strings[1];
                // The province is that of the current city; the household row leaves it alone.
                if (isSelectCity) {
                    mRegistUserInfoBean.setProvince(province);
                    tvCity.setText(city);
                } else {
                    tvHuji.setText(city);
                }
            }

            @Override
            public void onCancel() {

            }
        });

        getConfigInfo();

        mMenuWindow = new BottomMenuPopWindow<BottomPopBean>(mContext);
        mMenuWindow.setHideShadow(true);
        mMenuWindow.setOnItemClickListener(new BottomMenuAdapter.BottomMenuListener<BottomPopBean>() {
            @Override
            public void onItemClicked(BottomPopBean data, int position) {
                mMenuWindow.dismiss();
                tvHeight.setText(data.getFilterString());
            }
        });

        mRegistUserInfoBean=new RegistUserInfoBean();
    }

    /**
     * Shows a loading dialog and posts to the config endpoint; each outcome dismisses the dialog,
     * and only success parses the bean and then builds the date picker and the height list, in
     * that order, since both read configInfoBean.
     */
    private void getConfigInfo() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_CONFIG_INFO).post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        configInfoBean = JSONUtils.jsonString2Bean(result, ConfigInfoBean.class);
                        initDate();
                        initHeight();
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException ioException) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, "获取择偶条件失败");
                    }
                });
    }

    /**
     * The allowed birthday range runs from today minus age_max years to today minus age_min years,
     * e.g. age_min 18 and age_max 60 allow people from 18 to 60 years old, and the picker opens on
     * the youngest allowed date.
     */
    private void initDate() {
        Calendar startCalendar = Calendar.getInstance();
        Date startDate = DateUtils.incYear(new Date(System.currentTimeMillis()), -configInfoBean.getAge_max());
        // Date.getYear counts years from 1900, hence the +1900 before Calendar.set; the time of
        // day stays that of getInstance.
        startCalendar.set(startDate.getYear() + 1900, startDate.getMonth(), startDate.getDate());

        Calendar endCalendar = Calendar.getInstance();
        Date endDate = DateUtils.incYear(new Date(System.currentTimeMillis()), -configInfoBean.getAge_min());
        endCalendar.set(endDate.getYear() + 1900, endDate.getMonth(), endDate.getDate());

        mTimePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the view passed to show(), here tvBirthday, so the chosen date is written
                // straight into it.
                if (v != null) {
                    ((TextView) v).setText(mSdf.format(date));
                }
            }
        }).setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        // Pre-fills the birthday with the latest allowed date, so the next step has a value even
        // if the picker is never opened.
        String birthDate = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
        tvBirthday.setText(birthDate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }


    /**
     * Single handler for every clickable row, wired by the view binding.
     */
    @OnClick({R.id.img_back, R.id.ll_city, R.id.ll_huji, R.id.ll_birthday, R.id.ll_height, R.id.btn_city_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_city:
                isSelectCity = true;
                mCityPicker.show();
                break;
            case R.id.ll_huji:
                isSelectCity = false;
                mCityPicker.show();
                break;
            case R.id.ll_birthday:
                // The picker exists only once the config request has succeeded.
                if (mTimePickerView != null) {
                    mTimePickerView.show(tvBirthday);
                }
                break;
            case R.id.ll_height:
                // Passes mPopHeightBeans as the menu items; the chosen item's text becomes
                // tvHeight's text in the listener set in initData.
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopHeightBeans);
                break;
            case R.id.btn_city_next:
                // Only the job is checked; the other fields are taken as whatever text their rows
                // show.
                if(StringUtils.isNullOrEmpty(etJob.getText().toString().trim())){
                    toast("请输入您的职业");
                    return;
                }
                mRegistUserInfoBean.setAddress(tvCity.getText().toString().trim());
                mRegistUserInfoBean.setHousehold_register(tvHuji.getText().toString().trim());
                mRegistUserInfoBean.setBirthday(tvBirthday.getText().toString().trim());
                mRegistUserInfoBean.setHeight(tvHeight.getText().toString().trim());
                mRegistUserInfoBean.setPosition(etJob.getText().toString().trim());
                // The filled bean reaches IncomeActivity as a Gson JSON string under the
                // "UserInfo" extra.
                Intent intent=new Intent(mContext, IncomeActivity.class);
                intent.putExtra("UserInfo",new Gson().toJson(mRegistUserInfoBean));
                startActivity(intent);
                break;
        }
    }

    /**
     * 初始化身高玩意
     */
    private void initHeight() {
        // Lists heights from min to max inclusive in steps of heightArea, e.g. 150, 160, 5 gives
        // 150, 155, 160; heightArea must be positive for the loop to end.
        mPopHeightBeans = new ArrayList<>();
        int minHeight = configInfoBean.getHeight_min();
        int maxHeight = configInfoBean.getHeight_max();
        int heightArea = configInfoBean.getHeight_area();
        while (minHeight <= maxHeight) {
            // Each entry is labelled with the number as text, which the menu shows and tvHeight
            // receives.
            mPopHeightBeans.add(new BottomPopBean(minHeight + ""));
            minHeight += heightArea;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with dark icons, set after the base setup so it takes effect last.
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
