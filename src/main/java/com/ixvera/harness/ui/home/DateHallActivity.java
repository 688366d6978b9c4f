/*
 * Shows a hall screen for one id passed in as the "aid" extra. The screen has a horizontal row of
 * people from one request and a two-column paged grid from another. Above them sit either a banner
 * or a video, plus a scrolling text line, and both are filled from the grid request's response.
 * initData wires the adapters, the refresh and load-more listeners and an IM listener, then starts
 * both requests. indexPage and is_city are shared state that every caller sets before getList;
 * getList sends them and reads indexPage again in the response to choose between the first-page
 * path and the append path.
 */
package com.ixvera.harness.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.DateHallAdapter;
import com.ixvera.harness.adapter.HallFriendsAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.BlindDataListBean;
import com.ixvera.harness.bean.reponse.NewFriendsBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.pop.SharePop;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.ixvera.harness.ui.home.bean.HomeBannerBean;
import com.ixvera.harness.widget.JCVideoPlayerStandards;
import com.ixvera.harness.widget.MarqueeView;
import com.hyphenate.easeui.config.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 交友大厅列表页
 */
public class DateHallActivity extends BaseActivity {

    @BindView(R.id.rec_date_hall)
    RecyclerView recDateHall;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //地区
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_card_count)
    TextView tvCardCount;

    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    //新朋友
    @BindView(R.id.ll_new_friends)
    LinearLayout llNewFriends;
    @BindView(R.id.rec_person)
    RecyclerView recPerson;
    /**
     * Created on the first share tap and reused for every later one.
     */
    private SharePop mSharePop;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.cv_video)
    CardView cvVideo;
    @BindView(R.id.video_view)
    JCVideoPlayerStandards videoView;
    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.smv_view)
    MarqueeView smvView;

    private HallFriendsAdapter hallFriendsAdapter;

    /**
     * Page number sent with the list request. The value 1 marks a fresh load, and any other value
     * makes the response append to what is already shown.
     */
    private int indexPage = 1;
    private DateHallAdapter mDateHallAdapter;
    /**
     * Read from the intent in initData. It is sent as "on_id" by the friends request and as "aid"
     * by the list request, and it is also passed to the friends adapter and to the person detail
     * screen.
     */
    private String aid;
    /**
     * Sent as is_city. It starts at 0 and is flipped between 0 and 1 by the location button.
     */
    private int is_city = 0;

    private String title;
    /**
     * Lets onResume skip its first call, because initData has already started both requests.
     */
    boolean isFirst = true;
    private IMEventListener imEventListener;

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts this screen into the base class's event bus registration, which onReceiveEvent
        // relies on.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_hall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recDateHall.setLayoutManager(gridLayoutManager);
        mDateHallAdapter = new DateHallAdapter(mContext);
        // A tap on a grid card opens the person detail for that card's id. position is always 0
        // there, the current aid is passed along, and pos is unused.
        mDateHallAdapter.setOnClickListener(new DateHallAdapter.onClickListener() {
            @Override
            public void onClick(String id, int pos) {
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                intent.putExtra("id", id + "");
                intent.putExtra("position", 0);
                intent.putExtra("aid", aid);
                startActivity(intent);

            }
        });
        recDateHall.setAdapter(mDateHallAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recPerson.setLayoutManager(manager);

        hallFriendsAdapter = new HallFriendsAdapter(mContext);
        recPerson.setAdapter(hallFriendsAdapter);
        // Both extras are read before the first request is sent, and both requests carry aid.
        aid = getIntent().getStringExtra("aid");
        title = getIntent().getStringExtra("title");
        hallFriendsAdapter.setAid(aid);
        tvTitle.setText(title + "");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A short page may have turned load more off, so a pull re-enables it. It then
                // restarts at page 1 and reloads both the friends row and the grid.
                refreshLayout.setEnableLoadMore(true);
                indexPage = 1;
                getFriendsList();
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before getList so the request carries the new number; for
                // example, after page 1 the next load-more asks for page 2.
                indexPage++;
                getList();
            }
        });
        // Conversation updates only redraw both lists; nothing is refetched. Removed in onDestroy.
        TUIKit.addIMEventListener(imEventListener = new IMEventListener() {
            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
                mDateHallAdapter.notifyDataSetChanged();
                hallFriendsAdapter.notifyDataSetChanged();
            }
        });
        initBanner();
        getFriendsList();
        getList();
    }

    private void initBanner() {
        bannerDetail.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner item is a HomeBannerBean built in iniTop, so path is cast to it and
                // its URL is loaded with the wide placeholder.
                ImageUtils.getPic((((HomeBannerBean) path).getImgUrl()), imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        // The banner shows no page indicator and advances every 3000 ms, which is three seconds.
        bannerDetail.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置轮播时间
        bannerDetail.setDelayTime(3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume does nothing. Later ones reload the friends row and the hall list
        // from page 1, for example after returning from PersonDetailActivity.
        if (isFirst) {
            isFirst = false;
        } else {
            indexPage = 1;
            refreshLayout.setEnableLoadMore(true);
            getFriendsList();
            getList();
        }
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        super.onReceiveEvent(event);
        // Only event type 289 reloads the list, from page 1. Other types reach only the base handler.
        if (event.getType() == 289) {
            indexPage = 1;
            refreshLayout.setEnableLoadMore(true);
            getList();
        }
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.img_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:    //返回
                finish();
                break;
            case R.id.img_share:    //分享
                if (mSharePop == null) {
                    mSharePop = new SharePop(mContext);
                }
                // The share pop opens at the bottom of the root layout, with no offset.
                mSharePop.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_location:    //地区切换
                // Switching area restarts paging at page 1, re-enables load more and flips
                // is_city. It reloads only the grid, so the friends row stays as it was.
                indexPage = 1;
                refreshLayout.setEnableLoadMore(true);
                if (is_city == 0) {
                    is_city = 1;
                } else {
                    is_city = 0;
                }
                getList();
                break;
        }
    }

    private void getFriendsList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MY_FRIENDS_APPLY_LIST)
                .addParam("on_id", aid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("zhefu_TAG********", "getFriendsList result = " + result + " msg = " + msg);
                NewFriendsBean friendsBean = JSONUtils.jsonString2Bean(result, NewFriendsBean.class);
                // A response that does not parse hides the whole new-friends section. Otherwise
                // the section is shown and filled.
                if (friendsBean == null) {
                    llNewFriends.setVisibility(View.GONE);
                    return;
                } else {
                    llNewFriends.setVisibility(View.VISIBLE);
                }
                // 已是好友的排到最前
                for (int i = 0; i < friendsBean.getData().size(); i++) {
                    if (1 == friendsBean.getData().get(i).getIs_friend()) {
                        friendsBean.getData().add(0, friendsBean.getData().get(i));
                        friendsBean.getData().remove(i + 1);
                    }
                }
                // The reordered list is handed to the adapter that backs the horizontal row.
                hallFriendsAdapter.setList(friendsBean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e("zhefu", "code = " + code + " msg = " + msg);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("zhefu", "连接服务器失败");
                ToastUtils.show(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * 列表数据
     */
    private void getList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_DATE_HALL_LIST)
                .addParam("aid", aid)
                .addParam("page", indexPage)
                .addParam("is_city", is_city)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Both finish calls run whatever started the request, so the refresh spinner or
                // the load-more spinner stops in either case.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                LogUtils.e("zhefu_TAG", "result = " + result + " msg = " + msg);
                BlindDataListBean dataListBean = JSONUtils.jsonString2Bean(result, BlindDataListBean.class);
                if (dataListBean == null) {
                    return;
                }
                // The top section is rebuilt from every successful response, including later
                // pages.
                iniTop(dataListBean.getDating());
                //跑马灯
                if (dataListBean.getDat_desc() != null && dataListBean.getDat_desc().size() > 0) {
                    smvView.setVisibility(View.VISIBLE);
                    String marqueeText = "";
                    List<String> marqueeTexts = new ArrayList<>();
                    for (int m = 0; m < dataListBean.getDat_desc().size(); m++) {
                        // Joins every notice's content, each followed by three spaces, into one
                        // string.
                        marqueeText = marqueeText + dataListBean.getDat_desc().get(m).getContent() + "   ";
                    }
                    // Doubling five times gives 32 copies of the joined text. For example, the
                    // notices "a" and "b" produce "a   b   " repeated 32 times, which keeps the
                    // marquee from running out.
                    for (int i = 0; i < 5; i++) {
                        marqueeText = marqueeText + marqueeText;
                    }
                    // The whole text goes in as one entry with one matching color, so the marquee
                    // scrolls a single long line.
                    marqueeTexts.add(marqueeText);
                    List<Integer> colors = new ArrayList<>();
                    colors.add(R.color.color_333333);
                    smvView.setDataAndScroll(marqueeTexts, colors);
                }

                if (indexPage == 1) {
                    if (dataListBean == null || dataListBean.getData().size() == 0) {
                        // An empty first page swaps the grid for the no-data view.
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        // The first non-empty page switches back from the no-data view if that
                        // view is showing.
                        if (llytNoData.getVisibility() == View.VISIBLE) {
                            llytNoData.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // A page with fewer than 15 items is treated as the last, so load more is
                        // turned off. For example, 9 items on page 1 are shown and paging stops
                        // there.
                        if (dataListBean.getData().size() < 15) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        mDateHallAdapter.addListHall(dataListBean.getData());
                    }
                } else if (dataListBean != null && dataListBean.getData().size() != 0) {
                    if (dataListBean.getData().size() < 15) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // A non-empty later page is added onto the adapter's current list, and that
                    // list is passed back through addListHall.
                    List<BlindDataListBean.DataBean> listHall = mDateHallAdapter.getHallBeanList();
                    listHall.addAll(dataListBean.getData());
                    mDateHallAdapter.addListHall(listHall);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On either kind of failure, the spinners stop and a message is shown. The lists
                // and the page number are left as they were.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.show(mContext, "连接服务器失败");
            }
        });
    }

    /**
     * 大厅顶部数据
     */
    private void iniTop(BlindDataListBean.Dating dating) {
        if (dating == null) {
            return;
        }
        // A video_url of exactly "0" selects the banner. Any other value is treated as a playable
        // URL.
        if ("0".equals(dating.getVideo_url())) {
            cvVideo.setVisibility(View.GONE);
            cvBanner.setVisibility(View.VISIBLE);
            List<HomeBannerBean> listBanner = new ArrayList<>();
            // With no top images, the banner card is shown but its images are left unchanged.
            if (dating.getTop_images() != null && dating.getTop_images().size() > 0) {
                for (int i = 0; i < dating.getTop_images().size(); i++) {
                    HomeBannerBean homeBannerBean = new HomeBannerBean();
                    homeBannerBean.setImgUrl(dating.getTop_images().get(i));
                    listBanner.add(homeBannerBean);
                }
                bannerDetail.setImages(listBanner);
                bannerDetail.start();
            }
        } else {
            cvVideo.setVisibility(View.VISIBLE);
            cvBanner.setVisibility(View.GONE);
            // Loads the thumbnail into the player's own image view, then sets up the URL and
            // starts playback.
            ImageUtils.getPic(dating.getThumb(), videoView.thumbImageView, mContext);
            videoView.setUp(dating.getVideo_url(), null, 0, "");
            videoView.startPlayLocic();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the IM listener added in initData, so conversation updates no longer reach this
        // screen's adapters.
        TUIKit.removeIMEventListener(imEventListener);
    }

}
