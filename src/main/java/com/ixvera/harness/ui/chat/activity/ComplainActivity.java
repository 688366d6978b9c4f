/*
 * Files a complaint. initData fills the adapter with one unchecked ComplaintBean per reason and
 * makes a tap on an item's child view check that item and uncheck the rest. The submit button
 * calls submit. submit finds the checked reason, strips the IM prefix from a user id, and posts to
 * the group or the account complaint endpoint depending on type. It closes the screen only on
 * success.
 */
package com.ixvera.harness.ui.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.chat.adapter.ComplaintAdapter;
import com.ixvera.harness.ui.chat.bean.ComplaintBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 投诉: one reason and an optional description about a user ("type" 1, "to_user_id" the IM id) or a
 * group ("type" 2, "to_user_id" the group id).
 */
public class ComplainActivity extends BaseActivity {

    /**
     * Shown in this order, and the chosen text itself is sent as the reason.
     */
    private static final String[] REASONS = {"色情低俗", "政治敏感", "广告骚扰", "欺诈骗钱", "侮辱谩骂", "其他"};

    private ComplaintAdapter mAdapter;
    private EditText edtContent;
    private String toUserId;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initData() {
        initTitle("投诉");
        toUserId = StringUtils.getString(getIntent().getStringExtra("to_user_id"));
        // Defaults to 1. Any value other than 2 goes to the account endpoint with a to_user_id
        // parameter.
        type = getIntent().getIntExtra("type", 1);
        edtContent = findViewById(R.id.edt_content);
        RecyclerView recComplaint = findViewById(R.id.rec_complaint);
        recComplaint.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ComplaintAdapter();
        recComplaint.setAdapter(mAdapter);
        List<ComplaintBean> list = new ArrayList<>();
        for (String reason : REASONS) {
            ComplaintBean bean = new ComplaintBean();
            bean.setValue(reason);
            bean.setChecked(false);
            list.add(bean);
        }
        // Every reason starts unchecked, so submitting before a tap always hits the missing-reason
        // toast.
        mAdapter.setNewInstance(list);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // One reason at a time.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Setting every flag, not just the tapped one, is what clears a previous
                    // choice.
                    mAdapter.getData().get(i).setChecked(i == position);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String reason = null;
        for (ComplaintBean bean : mAdapter.getData()) {
            // The click handler leaves at most one bean checked; if several were checked, the last
            // one in list order would win.
            if (bean.isChecked()) reason = bean.getValue();
        }
        // Submitting without a reason only shows a toast and sends nothing.
        if (reason == null) {
            toast("请选择投诉原因");
            return;
        }
        // A user is complained about by uid; the chat passes the IM id "zyqim"+uid.
        String target = type == 1 && toUserId.startsWith("zyqim") ? toUserId.substring(5) : toUserId;
        // The endpoint and the id's parameter name are chosen together from type, so a group
        // complaint sends group_id and a user complaint sends to_user_id.
        BaseOkHttpClient.newBuilder()
                .url(type == 2 ? NetUrlUtils.COMPLAIN_GROUP : NetUrlUtils.COMPLAIN_ACCOUNT)
                .addParam(type == 2 ? "group_id" : "to_user_id", target)
                .addParam("reason", reason)
                .addParam("content", edtContent.getText().toString().trim())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        // The screen closes only on success, so after an error or a lost
                        // connection the chosen reason and the text stay for another try.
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
    protected void setStatusBar() {
        // The base setup runs first and is then overridden with a white bar and dark icons.
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
