/*
 * Shows one person's profile: an album banner, a horizontal thumbnail strip with a large top
 * image, basic facts, interests and partner preferences. The host calls setDataListener and then
 * initDatas. initDatas shows a loading dialog and fetches the config lookup lists, and only after
 * that succeeds does it fetch the person's detail. The first detail item is stored, bound to the
 * views and handed to the listener. House, marriage, income and education codes become labels by
 * matching their numeric aid against those config lists. Image clicks open a full-screen
 * previewer, and the ll_black button opens BlackActivity, whose OK result finishes the host
 * through the listener.
 */
package com.ixvera.harness.ui.date;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.ImageAdapter;
import com.ixvera.harness.adapter.InterestingAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.LazyBaseFragments;
import com.ixvera.harness.bean.reponse.BlindDetailBean;
import com.ixvera.harness.bean.reponse.ConfigInfoBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.utils.TimerUtil;
import com.ixvera.harness.widget.ImageLoader;
import com.ixvera.harness.widget.UserViewInfo;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PersonDetailFragment extends LazyBaseFragments {
    private static final String TAG = "harness_TAG";

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.rec_interesting)
    RecyclerView recInteresting;
    @BindView(R.id.rec_mine_pic)
    RecyclerView recMinePic;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_huji)
    TextView tvHuji;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_limit_city)
    TextView tvLimitCity;
    @BindView(R.id.tv_limit_marry)
    TextView tvLimitMarry;
    @BindView(R.id.tv_limit_education)
    TextView tvLimitEducation;
    @BindView(R.id.tv_limit_income)
    TextView tvLimitIncome;
    @BindView(R.id.tv_limit_age)
    TextView tvLimitAge;
    @BindView(R.id.tv_limit_height)
    TextView tvLimitHeight;
    @BindView(R.id.tv_limit_house)
    TextView tvLimitHouse;
    @BindView(R.id.tv_limit_huji)
    TextView tvLimitHuji;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_black)
    LinearLayout llBlack;
    /**
     * Holds the album that both preview paths read, so the banner and the top image preview the
     * same list the thumbnails show.
     */
    private ImageAdapter mImageAdapter;
    private InterestingAdapter mInterestingAdapter;
    /**
     * Shared by the banner click and the top-image click; each click clears it and rebuilds it
     * from the adapter's album before starting the previewer.
     */
    ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    private UserViewInfo userViewInfo;
    /**
     * Index of the last tapped thumbnail, used as the starting page when the top image is
     * previewed; it stays 0 until a thumbnail is tapped.
     */
    private int intPosition = 0;
    private String strImgTop;
    /**
     * Null until a detail request succeeds; getData returns it as is.
     */
    private BlindDetailBean detailBean;
    /**
     * Lookup lists from the config request; initViewData leaves the coded fields unchanged while
     * it is null.
     */
    private ConfigInfoBean configInfoBean;
    /**
     * Called without null checks from the detail callbacks and onActivityResult, so it must be set
     * before initDatas is called.
     */
    private initDataListener mDataListener;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_person_detail, null);
        return mRootView;
    }

    public void setDataListener(initDataListener listener) {
        mDataListener = listener;
    }

    /**
     * initData receives the shown detail item after the views are filled. finishActivity runs when
     * the detail request returns a server error, or when BlackActivity comes back with RESULT_OK.
     */
    public interface initDataListener {
        void initData(BlindDetailBean dataBean);

        void finishActivity();
    }

    @Override
    public void initView() {
        // The previewer loads images through this loader, so it is set up here before any click
        // can start GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Interests are laid out in a grid of five columns.
        recInteresting.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mInterestingAdapter = new InterestingAdapter(getActivity());
        recInteresting.setAdapter(mInterestingAdapter);

        recMinePic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mImageAdapter = new ImageAdapter(mContext);
        mImageAdapter.setOnClickListener(new ImageAdapter.onClickListener() {
            @Override
            public void onClick(String data, String url, int position) {
                // Tapping a thumbnail swaps the large top image and remembers its index and URL,
                // so a later tap on the top image opens the preview at that same photo.
                intPosition = position;
                strImgTop = url;
                ImageUtils.getPic(url, imgTop, mContext);
            }
        });
        recMinePic.setAdapter(mImageAdapter);

        initBanner();
    }

    private void initBanner() {
        banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner's items are AlbumBean objects, as set in initViewData, so the cast
                // holds only while images come from getAlbum.
                ImageUtils.getPic(((BlindDetailBean.AlbumBean) path).getPath(), imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner index is used as the preview start index, which works because the
                // banner and the adapter were given the same album list.
                mThumbViewInfoList.clear();
                for (int i = 0; i < mImageAdapter.getAlbumBeans().size(); i++) {
                    userViewInfo = new UserViewInfo(mImageAdapter.getAlbumBeans().get(i).getPath());
                    mThumbViewInfoList.add(userViewInfo);//网络图片集合
                }
                GPreviewBuilder.from(mContext)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }

        });
        // No indicator and a 3000 ms interval between slides.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setDelayTime(3000);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_black, R.id.img_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_black:
                // Sends the profile's id, which was replaced by the server's user_id once the
                // detail loaded, and requests code 101, which onActivityResult checks.
                startActivityForResult(new Intent(mContext, BlackActivity.class).putExtra("id", from_id), 101);
                break;
            case R.id.img_top:
                mThumbViewInfoList.clear();
                for (int i = 0; i < mImageAdapter.getAlbumBeans().size(); i++) {
                    userViewInfo = new UserViewInfo(mImageAdapter.getAlbumBeans().get(i).getPath());
                    mThumbViewInfoList.add(userViewInfo);//网络图片集合
                }
                GPreviewBuilder.from(mContext)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(intPosition)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
                break;
        }
    }

    /**
     * Starts as the id passed to initDatas; after a successful detail load it is overwritten with
     * the returned user_id.
     */
    private String from_id;
    private String aid = "";
    private boolean isFirst = true;

    /**
     * Entry point the host calls to load a profile; it stores the ids and then starts the config
     * request, which leads into the detail request.
     */
    public void initDatas(String from_id, String aid, boolean isPayFilter, final int resouce) {
        isFirst = false;
        this.from_id = from_id;
        this.aid = aid;
        getConfigInfo(isPayFilter, resouce);
    }

    public BlindDetailBean getData() {
        return detailBean;
    }

    private void getConfigInfo(boolean isPayFilter, final int resouce) {
        // The loading dialog shown here is dismissed by getConfigInfo only on failure. On success
        // it stays up until one of getDetail's callbacks dismisses it, so both requests share one
        // spinner.
        StyledDialogUtils.getInstance().loading(getActivity());
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CONFIG_INFO)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        configInfoBean = JSONUtils.jsonString2Bean(data, ConfigInfoBean.class);
                        // The detail request is chained here so that configInfoBean is already set
                        // when initViewData turns codes into labels.
                        getDetail(isPayFilter, resouce);
                    }

                    @Override
                    public void onError(int code, final String msg) {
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

    //获取数据
    private void getDetail(boolean isPayFilter, final int resouce) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BLIND_DATE_DETAIL);
        // The server is sent both the user id and aid as post parameters.
        builder.addParam("user_id", from_id);
        builder.addParam("aid", aid).post().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LogUtils.e(TAG, "getDetail result = " + data + " msg = " + msg);
                StyledDialogUtils.getInstance().dismissLoading();
                List<BlindDetailBean> list = JSONUtils.jsonString2Beans(data, BlindDetailBean.class);
                // Only the first element of the returned list is shown and handed on; an empty
                // list shows nothing.
                if (list == null || list.isEmpty()) return;
                detailBean = list.get(0);
                initViewData(list.get(0));
                // Replaces the id from the caller with the one the server reports, for later use
                // by the ll_black click.
                from_id = detailBean.getUser_id() + "";
                mDataListener.initData(list.get(0));
            }

            @Override
            public void onError(int code, final String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A server-side error closes the host screen, while a connection failure below
                // only shows a toast and leaves it open.
                mDataListener.finishActivity();
                LogUtils.e(TAG, "code = " + code + " msg = " + msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                LogUtils.e(TAG, "连接服务器失败");
                ToastUtils.show(getActivity(), "~连接服务器失败~");
            }
        });
    }

    /**
     * Fills every profile view from one detail item. When a coded field is nonzero, the loop
     * compares it with each config entry's aid; if several entries match, the last one wins, and
     * if none match, the view keeps its earlier text.
     */
    private void initViewData(BlindDetailBean data) {
        if (data == null) {
            return;
        }
        detailBean = data;
        List<BlindDetailBean.AlbumBean> album = data.getAlbum();
        // An empty or null album leaves the adapter and banner with their earlier content.
        if (album != null && album.size() > 0) {
            mImageAdapter.setAlbumBeans(album);

            //设置图片集合
            banner.setImages(album);
            banner.start();
        }

        tvCity.setText(StringUtils.getStringDefault(data.getAddress(), "未知"));
        tvEducation.setText(StringUtils.getStringDefault(data.getEducation(), "未知"));
        // An age of 0 is shown as "--", and otherwise the unit is added, for example 28 becomes
        // "28岁".
        tvAge.setText(data.getAge() == 0 ? "--" : (data.getAge() + "岁"));
        tvCompany.setText(StringUtils.getStringDefault(data.getCompany(), "未知"));
        tvIncome.setText(StringUtils.getStringDefault(data.getIncome(), "未知"));
        tvJob.setText(StringUtils.getStringDefault(data.getPosition(), "未知"));
        //房子
        if (data.getHouse() == 0) {
            tvHouse.setText("不限");
        } else {
            if (configInfoBean != null && configInfoBean.getHouse() != null) {
                for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
                    if (configInfoBean.getHouse().get(i).getAid() == data.getHouse()) {
                        tvHouse.setText(configInfoBean.getHouse().get(i).getName());
                    }
                }
            }
        }
        tvHeight.setText(StringUtils.getString(data.getHeight() + ""));
        //婚姻
        if (data.getMarriage_history() == 0) {
            tvMarry.setText("不限");

        } else {
            if (configInfoBean != null && configInfoBean.getMarriage() != null) {
                for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
                    if (configInfoBean.getMarriage().get(i).getAid() == data.getMarriage_history()) {
                        tvMarry.setText(configInfoBean.getMarriage().get(i).getTitle());
                    }
                }
            }
        }
        tvHuji.setText(StringUtils.getString(data.getHousehold_register()));
        //星座
        if (!StringUtils.isNullOrEmpty(data.getBirthday())) {
            // Expects a three-part date such as "1995-03-21", giving month 3 and day 21 for the
            // constellation. Other shapes leave the star view untouched, and a non-numeric part
            // throws NumberFormatException.
            String[] split = data.getBirthday().split("-");
            if (split.length == 3) {
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                tvStar.setText(TimerUtil.getConstellation(month, day));
            }
        }
        //个人介绍
        tvNature.setText(StringUtils.isNullOrEmpty(data.getIntroduce()) ? "个人介绍：暂无" : ("个人介绍：" + data.getIntroduce()));
        //个人兴趣爱好
        mInterestingAdapter.setListData(data.getInterest());
        //心目中对象

        switch (data.getMate_region()) {
            case "0":
                tvLimitCity.setText("不限");
                break;
            default:
                tvLimitCity.setText(StringUtils.getString(data.getMate_region()));
                break;
        }
        if (data.getMate_income() == 0) {
            tvLimitIncome.setText("不限");
        } else {
            if (configInfoBean != null && configInfoBean.getIncome() != null) {
                for (int i = 0; i < configInfoBean.getIncome().size(); i++) {
                    if (configInfoBean.getIncome().get(i).getAid() == data.getMate_income()) {
                        tvLimitIncome.setText(StringUtils.getString(configInfoBean.getIncome().get(i).getIncome()));
                    }
                }
            }
        }
        if (data.getMate_education() == 0) {
            tvLimitEducation.setText("不限");
        } else {
            if (configInfoBean != null && configInfoBean.getEdu() != null) {
                for (int i = 0; i < configInfoBean.getEdu().size(); i++) {
                    if (configInfoBean.getEdu().get(i).getAid() == data.getMate_education()) {
                        // Education preference is shown as a minimum; for example, the matching
                        // entry's education text is followed by "以上".
                        tvLimitEducation.setText(configInfoBean.getEdu().get(i).getEducation() + "以上");
                    }
                }
            }
        }
        if (data.getMate_history() == 0) {
            tvLimitMarry.setText("不限");

        }
        // This lookup is not inside an else branch, so it runs even when the code is 0 and can
        // replace "不限" if a marriage entry has aid 0.
        if (configInfoBean != null && configInfoBean.getMarriage() != null) {
            for (int i = 0; i < configInfoBean.getMarriage().size(); i++) {
                if (configInfoBean.getMarriage().get(i).getAid() == data.getMate_history()) {
                    tvLimitMarry.setText(configInfoBean.getMarriage().get(i).getTitle());
                }
            }
        }
        // Either end can be 0, meaning no limit; for example, start 25 and end 0 gives "25 - 不限".
        String start = data.getAge_start() == 0 ? "不限" : data.getAge_start() + "";
        String end = data.getAge_end() == 0 ? "不限" : data.getAge_end() + "";
        tvLimitAge.setText(start + " - " + end);
        String heightStart = data.getMate_height() == 0 ? "不限" : data.getMate_height() + "";
        // The end value is compared through its string form against "0"; for example, mate_height
        // 160 with end 0 gives "160 - 不限".
        String heightEnd = "0".equals(String.valueOf(data.getMate_height_end())) ? "不限" : data.getMate_height_end() + "";
        tvLimitHeight.setText(heightStart + " - " + heightEnd);

        if (data.getMate_house() == 0) {
            tvLimitHouse.setText("不限");
        } else {
            if (configInfoBean != null && configInfoBean.getHouse() != null) {
                for (int i = 0; i < configInfoBean.getHouse().size(); i++) {
                    if (configInfoBean.getHouse().get(i).getAid() == data.getMate_house()) {
                        tvLimitHouse.setText(configInfoBean.getHouse().get(i).getName());
                    }
                }
            }
        }
        switch (data.getMate_household_register()) {
            case "0":
                tvLimitHuji.setText("不限");
                break;
            default:
                tvLimitHuji.setText(StringUtils.getString(data.getMate_household_register()));
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the request started for BlackActivity with code 101 is handled, and
        // only RESULT_OK closes the host; other results leave the screen as it is.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                mDataListener.finishActivity();
            }
        }
    }
}
