/*
 * Lets the user pick between one and three companies from a server list, with the aids passed in
 * "selectList" starting out selected. The fetch rebuilds mSelectList from those aids. Taps then
 * toggle beans in place and add or remove them in tap order, always keeping the MAX_SELECT cap.
 * "确定" sends a copy of the picks back as "itemBean" under result code 109.
 */
package com.ixvera.harness.ui.date;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.adapter.SuiYuanSelectCompanyAdapter;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.bean.reponse.SuiyuanQianShiBean;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Picks 1 to 3 companies for the suiyuan match from the full list. The aids in "selectList" start
 * out selected; "确定" returns result 109 with the picks as "itemBean".
 */
public class FateSelectActivity extends BaseActivity {

    /**
     * Caps both the preselection from the intent and the taps.
     */
    private static final int MAX_SELECT = 3;
    /**
     * Returned as the result code in place of RESULT_OK, so callers must test for 109.
     */
    public static final int RESULT_SELECT = 109;

    private SuiYuanSelectCompanyAdapter mAdapter;
    /**
     * Holds aids as strings. It is compared against each bean's aid converted to text.
     */
    private List<String> mSelectAids = new ArrayList<>();
    /** Picks in the order they were made. */
    private final List<SuiyuanQianShiBean> mSelectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fate_select;
    }

    @Override
    protected void initData() {
        initTitle("选择企业");
        // Unchecked cast. Without the extra, the list stays empty and nothing is preselected.
        List<String> selectList = (List<String>) getIntent().getSerializableExtra("selectList");
        if (selectList != null) mSelectAids = selectList;
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("确定");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        RecyclerView recCompany = findViewById(R.id.rec_company);
        recCompany.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new SuiYuanSelectCompanyAdapter(1);
        recCompany.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SuiyuanQianShiBean bean = mAdapter.getData().get(position);
                // A selected bean is cleared and dropped from the picks. An unselected one is
                // added only while fewer than three are picked. With three already picked, tapping
                // a fourth only toasts and returns, so no row is redrawn.
                if (bean.getSelected() == 1) {
                    bean.setSelected(0);
                    // Removes the same object that was added earlier, since both the adapter data
                    // and the picks hold the same bean instances.
                    mSelectList.remove(bean);
                } else {
                    if (mSelectList.size() >= MAX_SELECT) {
                        toast("最多选择" + MAX_SELECT + "个企业");
                        return;
                    }
                    bean.setSelected(1);
                    mSelectList.add(bean);
                }
                // Redraws only the tapped row.
                mAdapter.notifyItemChanged(position);
            }
        });
        getEnterprise();
    }

    private void getEnterprise() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MORE_ENTERPRISE)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        List<SuiyuanQianShiBean> list = JSONUtils.jsonString2Beans(result, SuiyuanQianShiBean.class);
                        if (list == null) return;
                        // The picks are rebuilt from the aids on each response, so beans from an
                        // older list are not kept.
                        mSelectList.clear();
                        for (SuiyuanQianShiBean bean : list) {
                            // For example, with selectList ["5","9"], the bean whose aid is 5
                            // becomes "5" and matches. If four aids match, only the first three in
                            // server order are selected.
                            if (mSelectAids.contains(bean.getAid() + "") && mSelectList.size() < MAX_SELECT) {
                                bean.setSelected(1);
                                mSelectList.add(bean);
                            } else {
                                bean.setSelected(0);
                            }
                        }
                        // Replaces the adapter data with the same bean objects the picks refer to.
                        mAdapter.setNewInstance(list);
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

    private void submit() {
        if (mSelectList.isEmpty()) {
            toast("请至少选择一个企业");
            return;
        }
        Intent intent = new Intent();
        // A copy is sent, in pick order, so later changes to mSelectList do not alter the result.
        intent.putExtra("itemBean", (Serializable) new ArrayList<>(mSelectList));
        // The result must be set before finish for the caller to receive it.
        setResult(RESULT_SELECT, intent);
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
