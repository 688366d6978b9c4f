/*
 * Lets the group admin check members and remove them in one request. getAllMember parses the data
 * array twice, into beans and as raw JSON. It skips the entry whose tencent_id is the admin's own
 * IM id, and records each kept bean's tencent_id against that bean object. Tapping a row's child
 * view toggles its checked flag. The 移除 title button joins the checked members' ids, posts them,
 * then broadcasts event 18 and closes the screen.
 */
package com.ixvera.harness.ui.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.chat.adapter.GroupMemberManegerAdapter;
import com.ixvera.harness.ui.chat.bean.GroupMemberManegerBean;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import org.json.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 管理群成员 ("operation_type" 2): the admin ("admind_id") checks members of "group_id" and removes
 * them from the group.
 */
public class GroupMemberManegerActivity extends BaseActivity {

    private GroupMemberManegerAdapter mAdapter;
    private String groupId;
    /**
     * Only used to leave the admin's own entry out of the list.
     */
    private String admindId;
    /** Each member's IM id ("zyqim"+uid), which the server removes by. */
    private final Map<GroupMemberManegerBean, String> mTencentIds = new IdentityHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_maneger;
    }

    @Override
    protected void initData() {
        initTitle("管理群成员");
        groupId = StringUtils.getString(getIntent().getStringExtra("group_id"));
        admindId = StringUtils.getString(getIntent().getStringExtra("admind_id"));
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("移除");
        // This is the only path to removeMembers, and nothing is sent until at least one member is
        // checked.
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMembers();
            }
        });
        RecyclerView recMember = findViewById(R.id.rec_member);
        recMember.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GroupMemberManegerAdapter();
        recMember.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                GroupMemberManegerBean bean = mAdapter.getData().get(position);
                // Only the tapped row is redrawn, since no other flag changes.
                bean.setChecked(!bean.isChecked());
                mAdapter.notifyItemChanged(position);
            }
        });
        getAllMember();
    }

    private void getAllMember() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_ALL_MEMBER)
                .addParam("group_id", groupId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The data part is pulled out as a string once and parsed twice: into
                        // beans for the adapter and as a raw array for the ids.
                        String data = JSONUtils.getNoteJson(result, "data");
                        List<GroupMemberManegerBean> list = JSONUtils.jsonString2Beans(data, GroupMemberManegerBean.class);
                        // A failed bean parse returns before anything is cleared, so the list on
                        // screen stays as it was.
                        if (list == null) return;
                        JSONArray array;
                        try {
                            array = new JSONArray(data);
                        } catch (Exception e) {
                            // A failed raw parse also returns early, leaving both the adapter and
                            // the id map untouched.
                            return;
                        }
                        // The admin cannot remove itself.
                        mTencentIds.clear();
                        List<GroupMemberManegerBean> members = new ArrayList<>();
                        // The loop stops at the shorter of the two parses, so each bean is paired
                        // only with the entry at its own index.
                        for (int i = 0; i < list.size() && i < array.length(); i++) {
                            // An entry that is not an object gives an empty id, which can never
                            // equal the admin's id.
                            String tencentId = array.optJSONObject(i) == null ? "" : array.optJSONObject(i).optString("tencent_id");
                            // For example, with admindId "5" the entry whose tencent_id is
                            // "zyqim5" is left out.
                            if (("zyqim" + admindId).equals(tencentId)) continue;
                            // The map compares keys by identity, so the lookup in removeMembers
                            // finds this exact bean whatever equals and hashCode the bean class
                            // defines.
                            mTencentIds.put(list.get(i), tencentId);
                            members.add(list.get(i));
                        }
                        // The list is replaced wholesale with fresh beans, so no checked state
                        // carries over from an earlier load.
                        mAdapter.setNewInstance(members);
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

    private void removeMembers() {
        // Checked members as comma-joined IM ids, e.g. "zyqim5,zyqim9".
        StringBuilder members = new StringBuilder();
        for (GroupMemberManegerBean bean : mAdapter.getData()) {
            if (!bean.isChecked()) continue;
            if (members.length() > 0) members.append(",");
            // Ids follow the adapter's order. A bean missing from the map would be appended as the
            // text "null".
            members.append(mTencentIds.get(bean));
        }
        // With nothing checked the builder stays empty, so only a toast is shown and no request is
        // sent.
        if (members.length() == 0) {
            toast("请选择要移除的成员");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOVE_GROUP_MEMBER)
                .addParam("group_id", groupId)
                .addParam("members", members.toString())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        // The group info screen reloads its detail on event 18.
                        EventBusUtils.post(new MessageEvent<>(18));
                        // The screen closes after the event is posted, so any listener still
                        // receives it.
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
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
