/*
 * Drives a matching screen where a logged-in user picks up to three companies and any number of
 * labels, then sends a match request. initData builds a four-column company grid and a vertical
 * label list and loads the companies once; every onResume refreshes the membership badge, checks
 * login, reloads labels and asks whether today's single attempt is used. Label choices persist in
 * preferences as comma-joined aids and are re-applied on each label load. A match tap makes
 * setYuan write mEnterpriseIds and mAttributeIds, show a popup and start a four-second timer whose
 * finish calls submitYuan, which reads those fields plus preference flags and opens
 * BlindBoxActivity when users come back.
 */
package com.ixvera.harness.ui.date;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.SuiYuanSelectAdapter;
import com.ixvera.harness.adapter.SuiYuanSelectCompanyAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.LazyBaseFragments;
import com.ixvera.harness.bean.reponse.SuiyuanNewAddLableBean;
import com.ixvera.harness.bean.reponse.SuiyuanQianShiBean;
import com.ixvera.harness.bean.reponse.YuanShowBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.pop.YuanGifPop;
import com.ixvera.harness.utils.LoginCheckUtils;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/***
 * 随缘首页
 */
public class TeaSuiYuanMainFragment extends LazyBaseFragments {


    @BindView(R.id.tv_com_tip)
    TextView tvComTip;

    @BindView(R.id.rec_join_com)
    RecyclerView recJoinCom;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.tv_select_tiaojian)
    TextView tvSelectTiaojian;

    @BindView(R.id.rlv_select_suiyuan_tiaojian)
    RecyclerView rlvSelectSuiyuanTiaojian;

    @BindView(R.id.tv_suiyuan_btn)
    TextView tvSuiyuanBtn;

    @BindView(R.id.tv_this_function_suiyuan)
    TextView tvThisFunctionSuiyuan;
    /**
     * Both adapters are created only in initAdapter, so the click handlers and network callbacks
     * below rely on initData having run first.
     */
    private SuiYuanSelectAdapter suiyuanSelectTiaoJianAdpter;
    private SuiYuanSelectCompanyAdapter suiyuanSelectCompanyAdpter;
    @BindView(R.id.msl_empty_view_tv)
    TextView mslEmptyViewTv;
    @BindView(R.id.msl_empty_view)
    RelativeLayout mslEmptyView;
    /**
     * Company list from the server; the same list object goes to the company adapter, and
     * onActivityResult reorders it in place before handing it back.
     */
    private List<SuiyuanQianShiBean> mEnterpriseBeanList = new ArrayList<>();
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_near)
    LinearLayout llNear;

    /**
     * Set by setYuan just before the timer starts and read by submitYuan when it ends, so they
     * hold the choices made at tap time, not at submit time.
     */
    private String mAttributeIds;
    private String mEnterpriseIds;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    /**
     * Overwritten with the raw server result in queryIsYuan; any value other than "1" counts as
     * unused for both the button style and the click guard.
     */
    private String isTodayYuan = "0";//0--随缘 1-- 已使用

    /**
     * Shown while the timer runs; every submitYuan callback path dismisses it.
     */
    private YuanGifPop yuanGifPop;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The inflated root is kept in mRootView as well as returned.
        mRootView = inflater.inflate(R.layout.fragment_suiyuan1, null);

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is updated before the login check, so it reflects the stored flag even for a
        // logged-out user.
        if (1 == MyApplication.mPreferenceProvider.getIsVip()) {
            tvLimitTime.setText("会员");
            imgVip.setImageResource(R.mipmap.icon_mine_crown);
        } else {
            tvLimitTime.setText("非会员");
            imgVip.setImageResource(R.mipmap.icon_mine_no_crown);
        }

        // Logged-out users get the login dialog and no requests; logged-in users refetch labels
        // and the daily status on every resume.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)){
            LoginCheckUtils.showLoginDialog(mContext,true);
            return;
        }
        getDataFromServer();
        queryIsYuan();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        recJoinCom.setLayoutManager(new GridLayoutManager(mContext, 4));
        suiyuanSelectCompanyAdpter = new SuiYuanSelectCompanyAdapter(2);
        recJoinCom.setAdapter(suiyuanSelectCompanyAdpter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlvSelectSuiyuanTiaojian.setLayoutManager(linearLayoutManager);
        suiyuanSelectTiaoJianAdpter = new SuiYuanSelectAdapter();
        rlvSelectSuiyuanTiaojian.setAdapter(suiyuanSelectTiaoJianAdpter);

        //数据
        getDataSelectCompanyFromServer();

        yuanGifPop = new YuanGifPop(mContext);

        // Deselecting is always allowed; selecting first counts the current selections and refuses
        // a fourth, e.g. with three chosen, tapping a fourth only shows a toast and changes
        // nothing.
        suiyuanSelectCompanyAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (suiyuanSelectCompanyAdpter.getData().get(position).getSelected() == 1) {
                // In this branch the item is known to be selected, so the expression always sets
                // it to 0.
                suiyuanSelectCompanyAdpter.getData().get(position).setSelected(suiyuanSelectCompanyAdpter.getData().get(position).getSelected() == 1 ? 0 : 1);
                suiyuanSelectCompanyAdpter.notifyDataSetChanged();
            } else {
                int selectCompanyNum = 0;
                for (int i = 0; i < suiyuanSelectCompanyAdpter.getData().size(); i++) {
                    if (suiyuanSelectCompanyAdpter.getData().get(i).getSelected() == 1) {
                        selectCompanyNum += 1;
                    }
                }
                if (selectCompanyNum >= 3) {
                    toast("最多选择3个");
                    return;
                }
                // Reached with fewer than three selected, so this turns the tapped item on.
                suiyuanSelectCompanyAdpter.getData().get(position).setSelected(suiyuanSelectCompanyAdpter.getData().get(position).getSelected() == 1 ? 0 : 1);
                suiyuanSelectCompanyAdpter.notifyDataSetChanged();

            }

        });

        // Toggles one label, then stores every selected aid as a comma-joined string; aids 3 and 7
        // give "3,7"; with none selected "" is stored.
        suiyuanSelectTiaoJianAdpter.setOnItemClickListener((adapter, view, position) -> {
            SuiyuanNewAddLableBean suiyuanNewAddLableBean = suiyuanSelectTiaoJianAdpter.getData().get(position);
            if(suiyuanNewAddLableBean.getSelected()==1){
                suiyuanNewAddLableBean.setSelected(0);
            }else {
                suiyuanNewAddLableBean.setSelected(1);
            }
            String content="";
            for (int i = 0; i < suiyuanSelectTiaoJianAdpter.getData().size(); i++) {
                if(suiyuanSelectTiaoJianAdpter.getData().get(i).getSelected() == 1){
                    content += suiyuanSelectTiaoJianAdpter.getData().get(i).getAid()+",";
                }
            }
            if (!TextUtils.isEmpty(content)){
                MyApplication.mPreferenceProvider.setLabelContent(content.substring(0,content.length()-1));
            } else {
                MyApplication.mPreferenceProvider.setLabelContent("");
            }
            // Only the tapped row changed, so only it is redrawn; the preference was already
            // rewritten from the whole list.
            suiyuanSelectTiaoJianAdpter.notifyItemChanged(position);
        });

    }


    /**
     * 获取当前用户的所有标签 包括用户设置和默认
     */
    private void getDataFromServer() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.YUAN_SHOW_LABEL).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Saved aids are matched against the freshly parsed labels, e.g. a saved "3,7"
                // marks the labels with aid 3 and aid 7 selected; an empty saved string leaves
                // them as parsed.
                List<SuiyuanNewAddLableBean> labelList = JSONUtils.jsonString2Beans(result, SuiyuanNewAddLableBean.class);
                String labelContent = MyApplication.mPreferenceProvider.getLabelContent();
                if(!TextUtils.isEmpty(labelContent)){
                    String[] labelNew = labelContent.split(",");
                    for (int i = 0; i < labelList.size(); i++) {
                        for (int j = 0; j < labelNew.length; j++) {
                            if(labelList.get(i).getAid() == Integer.parseInt(labelNew[j])){
                                labelList.get(i).setSelected(1);
                            }

                        }
                    }
                }
                // The new list replaces the adapter data, so the on-screen selection is rebuilt
                // from the saved preference on each load.
                suiyuanSelectTiaoJianAdpter.setNewInstance(labelList);
            }

            // Errors and failures are ignored; the label list keeps whatever it showed before.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * @Description 遇见 第一步 查询单位
     */
    //遇见前 查询推荐的企业单位
    private void getDataSelectCompanyFromServer() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_YUAN_FIRST).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The parsed list becomes both the field and the adapter data, which is why
                // onActivityResult can edit mEnterpriseBeanList and then re-set it.
                mEnterpriseBeanList = JSONUtils.jsonString2Beans(result, SuiyuanQianShiBean.class);
                suiyuanSelectCompanyAdpter.setNewInstance(mEnterpriseBeanList);
                suiyuanSelectCompanyAdpter.notifyDataSetChanged();
            }

            // Errors and failures are ignored, leaving the grid empty on a first failed load.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    @OnClick({R.id.tv_more, R.id.tv_suiyuan_btn, R.id.ll_near,R.id.llyt_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:   //跳到自定义页面
                if (!LoginCheckUtils.checkUserIsLogin(mContext)){
                    LoginCheckUtils.showLoginDialog(mContext,true);
                    return;
                }
                // The aids of the currently selected companies go to FateSelectActivity as
                // strings; the reply comes back through onActivityResult with request code 200.
                List<String> selectedAids = new ArrayList<>();
                Intent intent = new Intent(getActivity(), FateSelectActivity.class);
                for (int i = 0; i < suiyuanSelectCompanyAdpter.getData().size(); i++) {
                    if (suiyuanSelectCompanyAdpter.getData().get(i).getSelected() == 1) {
                        selectedAids.add(suiyuanSelectCompanyAdpter.getData().get(i).getAid() + "");
                    }
                }
                // ArrayList is Serializable, which makes this cast valid.
                intent.putExtra("selectList", (Serializable) selectedAids);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_suiyuan_btn:  //点击随缘
                if (!LoginCheckUtils.checkUserIsLogin(mContext)){
                    LoginCheckUtils.showLoginDialog(mContext,true);
                    return;
                }
                // When today's attempt is already used the tap does nothing further, with no
                // message shown.
                if ("1".equals(isTodayYuan)) return;
                setYuan();
                break;
            case R.id.ll_near:
                setCheckState();
                break;

            case R.id.llyt_vip:
                // Posts a MessageEvent carrying a fixed code and true; the reaction lies with
                // whatever EventBus subscriber handles that code.
                EventBusUtils.post(new MessageEvent<>(2185,true));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only FateSelectActivity's RESULT_SELECT for request 200 applies the companies picked on the custom page.
        if (requestCode == 200 && resultCode == FateSelectActivity.RESULT_SELECT) {
            if (null == data) return;
            selectItemList = (List<SuiyuanQianShiBean>) data.getSerializableExtra("itemBean");
            // All selections are cleared first, so only the items returned from the custom page
            // can come back selected.
            for (int i = 0; i < mEnterpriseBeanList.size(); i++) {
                mEnterpriseBeanList.get(i).setSelected(0);
            }

            for (int i = 0; i < selectItemList.size(); i++) {
                for (int j = 0; j < mEnterpriseBeanList.size(); j++) {
                    if (selectItemList.get(i).getAid() == mEnterpriseBeanList.get(j).getAid()) {
                        mEnterpriseBeanList.remove(j);
                    }
                }
            }
            // Returned items go to the front in their returned order, e.g. [A, B] gives A, B
            // followed by the remaining server companies; an empty result inserts nothing and
            // leaves every company unselected.
            if (selectItemList.size() == 1) {
                mEnterpriseBeanList.add(0, selectItemList.get(0));
            } else if (selectItemList.size() == 2) {
                mEnterpriseBeanList.add(0, selectItemList.get(0));
                mEnterpriseBeanList.add(1, selectItemList.get(1));
            } else if (selectItemList.size() == 3) {
                mEnterpriseBeanList.add(0, selectItemList.get(0));
                mEnterpriseBeanList.add(1, selectItemList.get(1));
                mEnterpriseBeanList.add(2, selectItemList.get(2));
            }

            suiyuanSelectCompanyAdpter.setNewInstance(mEnterpriseBeanList);
            suiyuanSelectCompanyAdpter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the stored near flag between 0 and 1 and swaps the check icon; submitYuan sends this
     * flag as is_near.
     */
    private void setCheckState() {
        if (MyApplication.mPreferenceProvider.getIsNear() == 0) {
            MyApplication.mPreferenceProvider.setIsNear(1);
            ivSelect.setImageResource(R.mipmap.icon_rbt_selected);
        } else {
            MyApplication.mPreferenceProvider.setIsNear(0);
            ivSelect.setImageResource(R.mipmap.icon_rbt_selected_no);
        }
    }

    /**
     * Builds the request state from the adapters, e.g. selected company aids 4 and 9 give "4,9",
     * and a selected label whose field is f gives [{"f":1}]. With no company selected it shows a
     * toast and returns before the popup and timer, leaving mEnterpriseIds empty. With no label
     * selected mAttributeIds is "[]".
     */
    private void setYuan() {
        mEnterpriseIds = "";
        for (int i = 0; i < suiyuanSelectCompanyAdpter.getData().size(); i++) {
            if (suiyuanSelectCompanyAdpter.getData().get(i).getSelected() == 1) {
                mEnterpriseIds = mEnterpriseIds + suiyuanSelectCompanyAdpter.getData().get(i).getAid() + ",";
            }
        }
        if (TextUtils.isEmpty(mEnterpriseIds)) {
            toast("请选择随缘单位");
            return;
        }
        // Drops the trailing comma added after each aid, which is safe here because the empty case
        // returned above.
        mEnterpriseIds = mEnterpriseIds.substring(0, mEnterpriseIds.length() - 1);

        mAttributeIds = "";
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < suiyuanSelectTiaoJianAdpter.getData().size(); i++) {
            if (suiyuanSelectTiaoJianAdpter.getData().get(i).getSelected() == 1) {
                JSONObject jsonObject = new JSONObject();
                SuiyuanNewAddLableBean labelBean = suiyuanSelectTiaoJianAdpter.getData().get(i);
                // Only selected labels reach this line, so each object's value is always 1.
                jsonObject.put(labelBean.getField(), labelBean.getSelected());
                jsonArray.add(jsonObject);
            }
        }
        mAttributeIds = jsonArray.toString();

        // The popup is centred over the whole window, and the request is deferred to the end of
        // the countdown.
        yuanGifPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mCountDownTimer.start();

    }

    /**
     * Runs four seconds with one-second ticks that do nothing; only onFinish matters, and it
     * submits. onDestroyView cancels it.
     */
    CountDownTimer mCountDownTimer = new CountDownTimer(4000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            submitYuan();
        }
    };

    private List<SuiyuanQianShiBean> selectItemList = new ArrayList<>();  //接收从自定义界面传过来的选中单位


    /**
     * @Description 遇见
     */
    private void submitYuan() {
        // Besides the fields from setYuan, the selected-age, near and shield flags are read from
        // preferences at send time.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.SUBMIT_YUAN).post();
        builder.addParam("enterprise_ids", mEnterpriseIds)
                .addParam("is_select_age", MyApplication.mPreferenceProvider.getIsSelectedAge())
                .addParam("is_near", MyApplication.mPreferenceProvider.getIsNear())
                .addParam("is_shield", MyApplication.mPreferenceProvider.getShield())
                .addParam("attribute_ids", mAttributeIds);

        builder.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                final YuanShowBean yuanShowBean = JSONUtils.jsonString2Bean(result, YuanShowBean.class);
                // An empty user list dismisses the popup and shows a toast, leaving the user on
                // this screen; otherwise the whole parsed bean goes to BlindBoxActivity as the
                // "bean" extra.
                if (yuanShowBean.getUser_list().size() == 0) {
                    if (yuanGifPop != null) yuanGifPop.dismiss();
                    toast("没有找到合适的人选，换个单位再试试");
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), BlindBoxActivity.class);
                    intent.putExtra("bean", yuanShowBean);
                    startActivity(intent);
                }
                if (yuanGifPop != null) yuanGifPop.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors dismiss the popup and show the server's message; transport
                // failures dismiss it silently.
                if (yuanGifPop != null) yuanGifPop.dismiss();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (yuanGifPop != null) yuanGifPop.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a countdown that is still running from calling submitYuan after the
        // view is gone.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }

    //判断今天是否使用过随缘
    private void queryIsYuan() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QUERY_IS_YUAN).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                //0-没用过 1-用过
                isTodayYuan = result;
                setYuanState(result);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //设置随缘状态
    private void setYuanState(String result) {
        // Only "1" selects the daily-limit background and text; every other value restores the
        // normal match button.
        if ("1".equals(result)) {
            tvSuiyuanBtn.setBackgroundResource(R.drawable.shape_22radius_state);
            tvSuiyuanBtn.setText("每天限用一次哦");
        } else {
            tvSuiyuanBtn.setBackgroundResource(R.drawable.shape_blue_22radius_76abff);
            tvSuiyuanBtn.setText("随缘");
        }
    }

}
