/*
 * Shows a popup form for editing a user's profile. Nickname and job are typed in. City and
 * household register come from a city picker; income, education, marriage history, height and
 * house come from one shared bottom menu; birthday comes from a date picker. The constructor wires
 * these pickers and requests configuration from the server, and a successful reply builds the
 * option lists and the date picker. showAtLocation dims the host activity and fills both the
 * labels and registUserInfoBean from a UserInfoBean. Each later pick updates a label and the bean,
 * and confirming posts the bean's values with the two typed fields.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.BottomMenuAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.bean.BottomPopBean;
import com.ixvera.harness.bean.reponse.ConfigInfoBean;
import com.ixvera.harness.bean.reponse.EducationBean;
import com.ixvera.harness.bean.request.RegistUserInfoBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.mine.bean.UserInfoBean;
import com.ixvera.harness.widget.BottomMenuPopWindow;
import com.bigkoo.pickerview.TimePickerView;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class EditeUserInfoPopup extends PopupWindow {

    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_huji)
    LinearLayout llHuji;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.ll_marry)
    LinearLayout llMarry;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_huji)
    TextView tvHuji;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_nick_name)
    EditText tvNickName;
    @BindView(R.id.tv_job)
    EditText tvJob;
    /**
     * Optional callback. When it is null, a successful submit only shows the server's message.
     */
    private onClickListener mOnClickListener;
    /**
     * Kept as an Activity rather than a plain Context because its window is needed for dimming,
     * for the menu's anchor view and for the display width.
     */
    private Activity mContext;
    /**
     * One picker serves both the city row and the household register row. isSelectCity decides
     * which label and bean field receive the pick.
     */
    private CityPicker mCityPicker;

    /**
     * One menu shows all five option lists. checkType is set just before each showWindow call so
     * the shared click handler knows which list the clicked position belongs to.
     */
    private BottomMenuPopWindow<BottomPopBean> mMenuWindow;
    private boolean isSelectCity = true;
    private boolean isHeightMin = true;
    // 收入
    private List<BottomPopBean> mPopInComeBeans = new ArrayList<>();
    // 学历
    private List<BottomPopBean> mPopEducationBeans = new ArrayList<>();
    //婚姻
    private List<BottomPopBean> mPopMarryBeans = new ArrayList<>();
    //身高
    private List<BottomPopBean> mPopHeightBeans = new ArrayList<>();
    //婚房
    private List<BottomPopBean> mPopHouseBeans = new ArrayList<>();
    // 0 收入, 1 学历, 2 婚姻, 4 身高, 5 婚房
    private int checkType = 0;

    private List<EducationBean> mEducationBeanList = new ArrayList<>();
    /**
     * Stays null until the config request succeeds. initViewData checks it before mapping labels
     * to ids.
     */
    private ConfigInfoBean configInfoBean;
    /**
     * Collects the values that completeInfo sends. Income, education, marriage history and house
     * hold server ids (aid) as strings, with "0" for the 不限 entry. City, household register,
     * height and birthday hold the displayed text.
     */
    private RegistUserInfoBean registUserInfoBean = new RegistUserInfoBean();
    private TimePickerView mTimePickerView;
    /**
     * Used both for the text shown in tvBirthday and for the birthday value sent to the server, so
     * the two always match in form.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);


    public EditeUserInfoPopup(Activity context) {
        mContext = context;
        // Only province and city are shown, so index 1 of the selected values is the city name
        // stored below.
        mCityPicker = new CityPicker.Builder(mContext)
                .onlyShowProvinceAndCity(true)
                .build();

        mCityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The flag was set by whichever row opened the picker: ll_city sets it true and
                // ll_huji sets it false.
                if (isSelectCity) {
                    registUserInfoBean.setAddress(citySelected[1]);
                    tvCity.setText(citySelected[1]);
                } else {
                    registUserInfoBean.setHousehold_register(citySelected[1]);
                    tvHuji.setText(citySelected[1]);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        mMenuWindow = new BottomMenuPopWindow<>(mContext);
        mMenuWindow.setOnItemClickListener(new BottomMenuAdapter.BottomMenuListener<BottomPopBean>() {
            @Override
            public void onItemClicked(BottomPopBean bottomPopBean, int position) {
                // The menu is closed before the branch runs, so it closes for every checkType,
                // including values that match no case.
                mMenuWindow.dismiss();
                LogUtils.e("zhefu_pop_limit", "position = " + position);
                switch (checkType) {
                    case 0:
                        // The menu lists are built in the same order as the config lists. The
                        // clicked position therefore indexes the matching config entry, and its
                        // aid is stored. For example, picking position 2 stores the aid of
                        // getIncome().get(2), such as 7, as "7".
                        if ("不限".equals(bottomPopBean.getFilterString())) {
                            registUserInfoBean.setIncome("0");
                        } else {
                            registUserInfoBean.setIncome(configInfoBean.getIncome().get(position).getAid() + "");
                        }
                        tvIncome.setText(bottomPopBean.getFilterString());
                        break;
                    case 1:
                        if ("不限".equals(bottomPopBean.getFilterString())) {
                            registUserInfoBean.setEducation("0");
                        } else {
                            registUserInfoBean.setEducation(configInfoBean.getEdu().get(position).getAid() + "");
                        }
                        tvEducation.setText(bottomPopBean.getFilterString());
                        break;
                    case 2:
                        if ("不限".equals(bottomPopBean.getFilterString())) {
                            registUserInfoBean.setMarriage_history("0");
                        } else {
                            registUserInfoBean.setMarriage_history(configInfoBean.getMarriage().get(position).getAid() + "");
                        }
                        tvMarry.setText(bottomPopBean.getFilterString());
                        break;
                    // The height list holds plain numbers rather than config entries, so the shown
                    // text itself is stored.
                    case 4:
                        // 身高
                        registUserInfoBean.setHeight(bottomPopBean.getFilterString());
                        tvHeight.setText(bottomPopBean.getFilterString());
                        break;
                    case 5:
                        if ("不限".equals(bottomPopBean.getFilterString())) {
                            registUserInfoBean.setHouse("0");
                        } else {
                            registUserInfoBean.setHouse(configInfoBean.getHouse().get(position).getAid() + "");
                        }
                        tvHouse.setText(bottomPopBean.getFilterString());
                        break;
                }
            }
        });
        // The config request is asynchronous, so the option lists stay empty and mTimePickerView
        // stays null until the reply arrives. initView runs right away and binds the views that
        // the listeners above write to.
        getConfigInfo();
        initView();
    }


    private void getConfigInfo() {
        // Posts with no parameters; every option list and the age range come from this one reply.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_CONFIG_INFO).post().build().enqueue(
                mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("zhefu_pop_limit", "result = " + result + " msg = " + msg);
                        // Every init call below reads this parsed bean, so it must be assigned
                        // before they run.
                        configInfoBean = JSONUtils.jsonString2Bean(result, ConfigInfoBean.class);

                        // Each of the following steps appends to its list. The lists start empty
                        // and are filled once per successful reply.
                        initInCome();
                        // 获取学歷
                        initEducation();
                        // 获取婚姻
                        initMarry();
                        // 获取年龄
                        initAges();
                        //获取身高
                        initHeight();

                        initHouse();


                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error or failure only a toast appears, so the menus stay empty and
                        // the birthday row does nothing.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "获取择偶条件失败");
                    }
                });
    }

    /**
     * Keeps the config order, which the menu click handler relies on to turn a position back into
     * an aid.
     */
    private void initInCome() {
        for (int i = 0; i < configInfoBean.getIncome().size(); i++) {
            mPopInComeBeans.add(new BottomPopBean(configInfoBean.getIncome().get(i).getIncome()));
        }
    }

    private void initEducation() {
        for (int i = 0; i < configInfoBean.getEdu().size(); i++) {
            mPopEducationBeans.add(new BottomPopBean(configInfoBean.getEdu().get(i).getEducation()));
        }

    }

    private void initMarry() {
        for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
            mPopMarryBeans.add(new BottomPopBean(configInfoBean.getMarriage().get(i).getTitle()));
        }
    }

    private void initAges() {
        // 设置最大小选择时间, 这里是默认选择
        Calendar maxDate = Calendar.getInstance();
        // The date computed with -age_max becomes the start of the selectable range. Date.getYear
        // counts from 1900 and getMonth is zero-based like Calendar's month, hence the +1900 and
        // the unchanged month.
        Date max = DateUtils.incYear(new Date(System.currentTimeMillis()), -configInfoBean.getAge_max());
        maxDate.set(max.getYear() + 1900, max.getMonth(), max.getDate());

        Calendar defaultDate = Calendar.getInstance();
        // The date computed with -age_min is both the end of the range and the preselected date.
        Date date = DateUtils.incYear(new Date(System.currentTimeMillis()), -configInfoBean.getAge_min());
        defaultDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());

        // The view passed to show is tvBirthday, so it receives the formatted date. The bean is
        // updated even when no view was passed.
        mTimePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 出生日期
                if (v != null) {
                    ((TextView) v).setText(mSdf.format(date));
                }
                // Only year, month and day are enabled by setType below, so the formatted value
                // has no time part.
                registUserInfoBean.setBirthday(mSdf.format(date));
            }
        }).setRangDate(maxDate, defaultDate)
                .setDate(defaultDate)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    private void initHeight() {
        int min = configInfoBean.getHeight_min();
        int max = configInfoBean.getHeight_max();
        int growth = configInfoBean.getHeight_area();
        // The bounds are inclusive. For min 150, max 160 and step 5, this adds "150", "155" and
        // "160".
        while (min <= max) {
            mPopHeightBeans.add(new BottomPopBean("" + min));
            min += growth;
        }
    }

    private void initHouse() {
        for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
            mPopHouseBeans.add(new BottomPopBean(configInfoBean.getHouse().get(i).getName()));
        }
    }

    private void initView() {
        // Inflated with no parent because the popup itself hosts the view. ButterKnife must bind
        // before any listener or initViewData touches the fields.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_user_info, null);
        ButterKnife.bind(this, inflate);
        this.setContentView(inflate);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setFocusable(true);
        // 90% of the display width in integer pixels; for example, 1080 * 9 / 10 = 972.
        setWidth(mContext.getWindowManager().getDefaultDisplay().getWidth() * 9 / 10);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setFocusable(true), touches outside the popup do not close it, and the
        // EditTexts can take input.
        this.setOutsideTouchable(false);
    }

    @OnClick({R.id.ll_city, R.id.ll_huji, R.id.ll_income, R.id.ll_education, R.id.ll_marry, R.id.ll_birthday,
            R.id.ll_height, R.id.ll_house, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ll_city and ll_huji share mCityPicker and differ only in the flag they set first.
            case R.id.ll_city:
                isSelectCity = true;
                mCityPicker.show();
                break;
            case R.id.ll_income:
                checkType = 0;
                // Every menu case follows the same pattern: set checkType, then show the matching
                // list anchored to the activity's root view.
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopInComeBeans);

                break;
            case R.id.ll_house:
                checkType = 5;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopHouseBeans);

                break;
            case R.id.ll_huji:
                isSelectCity = false;
                mCityPicker.show();
                break;
            case R.id.ll_education:
                checkType = 1;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopEducationBeans);
                break;
            case R.id.ll_marry:
                checkType = 2;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopMarryBeans);
                break;
            case R.id.ll_height:
                checkType = 4;
                mMenuWindow.showWindow(mContext.getWindow().getDecorView().getRootView(), "duration", mPopHeightBeans);
                break;
            case R.id.ll_birthday:
                // The picker exists only once the config request has succeeded.
                if (mTimePickerView != null) {
                    mTimePickerView.show(tvBirthday);
                }
                break;

            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Nickname is checked before job, so only the first empty field gets a toast, and
                // nothing is sent until both have text.
                if (StringUtils.isNullOrEmpty(tvNickName.getText().toString())) {
                    ToastUtils.show(mContext, "请输入昵称");
                } else if (StringUtils.isNullOrEmpty(tvJob.getText().toString())) {
                    ToastUtils.show(mContext, "请输入职业");
                } else {
                    // completeInfo only enqueues the request, so the popup closes at once. The
                    // reply is handled afterwards through the loading dialog and toasts on the
                    // activity.
                    completeInfo();
                    dismiss();
                }
                break;
        }
    }

    private void completeInfo() {
        // Shows a loading dialog that each of the three callbacks below dismisses.
        StyledDialogUtils.getInstance().loading(mContext);
        // Most values come from registUserInfoBean. Nickname and position are read from the
        // EditTexts and trimmed instead, so typed edits are sent even though the bean holds the
        // prefilled values.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMPLETE_INFO)
                // 出生日期
                .addParam("birthday", registUserInfoBean.getBirthday())
                // 城市
                .addParam("address", registUserInfoBean.getAddress())
                // 收入
                .addParam("income", registUserInfoBean.getIncome())
                .addParam("interest", registUserInfoBean.getInterest())
                //婚房
                .addParam("house", registUserInfoBean.getHouse())
                //婚姻史
                .addParam("marriage_history", registUserInfoBean.getMarriage_history())
                // 开始年龄
                .addParam("age_start", registUserInfoBean.getAge_start())
                // 结束年龄
                .addParam("age_end", registUserInfoBean.getAge_end())
                // 相册
                .addParam("album", registUserInfoBean.getAlbum())
                // 户籍
                .addParam("household_register", registUserInfoBean.getHousehold_register())
                // 姓名
                .addParam("user_name", registUserInfoBean.getUser_name())
                // 昵称
                .addParam("user_nickname", tvNickName.getText().toString().trim())
                // 省份
                .addParam("province", registUserInfoBean.getProvince())
                // 身高
                .addParam("height", registUserInfoBean.getHeight())
                // 学历
                .addParam("education", registUserInfoBean.getEducation())
                // 职业
                .addParam("position", tvJob.getText().toString().trim())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String lastid, String msg) {
                // The loading dialog is dismissed first in every branch, so it never outlives the
                // request.
                StyledDialogUtils.getInstance().dismissLoading();
                LogUtils.e("zhefu_completeInfo_***********", "completeInfo = " + lastid + " msg = " + msg);
                ToastUtils.show(mContext, msg);
                // Runs only on success, so the host can refresh its data.
                if (mOnClickListener != null) {
                    mOnClickListener.Click();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, "~连接服务器失败~");
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y, UserInfoBean userInfoBean) {
        // Dims the host activity to 0.7 alpha while the popup shows; dismiss sets it back to 1.
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);

        // Fills the form after showing, so each reopening replaces earlier picks with the passed
        // user's data.
        initViewData(userInfoBean);
    }

    private void initViewData(UserInfoBean userInfoBean) {
        // The label shows the value or the given default text, while the bean keeps the raw value.
        tvNickName.setText(StringUtils.getStringDefault(userInfoBean.getUser_nickname(), "未知"));
        registUserInfoBean.setUser_nickname(userInfoBean.getUser_nickname());


        tvJob.setText(StringUtils.getStringDefault(userInfoBean.getPosition(), "未知"));
        registUserInfoBean.setPosition(userInfoBean.getPosition());

        tvCity.setText(StringUtils.getStringDefault(userInfoBean.getAddress(), "未知"));
        registUserInfoBean.setAddress(userInfoBean.getAddress());

        // The user's income arrives as display text. The bean stores the aid of the config entry
        // with the same text, and it keeps its previous value if config is not loaded or nothing
        // matches.
        tvIncome.setText(StringUtils.getString(userInfoBean.getIncome()));
        if (configInfoBean != null && configInfoBean.getIncome() != null) {
            for (int i = 0; i < configInfoBean.getIncome().size(); i++) {
                if (configInfoBean.getIncome().get(i).getIncome().equals(userInfoBean.getIncome())) {
                    registUserInfoBean.setIncome(configInfoBean.getIncome().get(i).getAid() + "");
                }
            }
        }

        tvEducation.setText(StringUtils.getStringDefault(userInfoBean.getEducation(), "未知"));
        if (configInfoBean != null && configInfoBean.getEdu() != null) {
            for (int i = 0; i < configInfoBean.getEdu().size(); i++) {
                if (configInfoBean.getEdu().get(i).getEducation().equals(userInfoBean.getEducation())) {
                    registUserInfoBean.setEducation(configInfoBean.getEdu().get(i).getAid() + "");
                }
            }
        }
        // Marriage history is already an id string. "0" is shown as 不限; any other value shows the
        // title of the config entry with that aid. The bean keeps the id unchanged.
        switch (userInfoBean.getMarriage_history()) {
            case "0":
                tvMarry.setText("不限");
                break;
            default:
                if (configInfoBean != null && configInfoBean.getMarriage() != null) {
                    for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
                        if ((configInfoBean.getMarriage().get(i).getAid() + "").equals(userInfoBean.getMarriage_history())) {
                            tvMarry.setText(configInfoBean.getMarriage().get(i).getTitle());
                        }
                    }
                }
                break;
        }
        registUserInfoBean.setMarriage_history(userInfoBean.getMarriage_history());


        tvBirthday.setText(userInfoBean.getBirthday());
        registUserInfoBean.setBirthday(userInfoBean.getBirthday());

        // Height is numeric here and turned into a string for both the label and the bean.
        tvHeight.setText(userInfoBean.getHeight() + "");
        registUserInfoBean.setHeight(userInfoBean.getHeight() + "");
        // House is an int id. 0 is shown as 不限; otherwise the name of the config entry with the
        // same aid is shown. The bean stores the id as a string either way.
        if (userInfoBean.getHouse() == 0) {
            tvHouse.setText("不限");
        } else if (configInfoBean != null && configInfoBean.getHouse() != null && configInfoBean.getHouse().size() > 0) {
            for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
                if (configInfoBean.getHouse().get(i).getAid() == userInfoBean.getHouse()) {
                    tvHouse.setText(configInfoBean.getHouse().get(i).getName() + "");
                }
            }
        }
        registUserInfoBean.setHouse(userInfoBean.getHouse() + "");


        tvHuji.setText(StringUtils.getString(userInfoBean.getHousehold_register()));
        registUserInfoBean.setHousehold_register(userInfoBean.getHousehold_register());
    }

    /**
     * Both tv_cancel and tv_sure close through this override, so the alpha set in showAtLocation
     * is restored on those paths.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Replaces any earlier listener; passing null turns off the success callback.
     */
    public void setOnClickListener(onClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Called from completeInfo's onSuccess after the server accepts the profile.
     */
    public interface onClickListener {
        void Click();
    }

}
