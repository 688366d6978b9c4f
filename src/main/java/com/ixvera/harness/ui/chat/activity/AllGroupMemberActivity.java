/*
 * Shows every member of a group in a grid. A tap opens a member's profile, and an admin can mute,
 * unmute or remove a member. initData reads the extras and calls getAllMember. Its success handler
 * parses the response twice: into AllGroupMemberBean for the adapter, and as raw JSON to collect
 * each member's tencent_id into mTencentIds in the same order. showMembers builds a fresh adapter
 * whose callbacks look up the id by position. A mute reloads the whole list, while a removal drops
 * the entry from both lists so they stay aligned.
 */
package com.ixvera.harness.ui.chat.activity;

import android.content.Intent;
import android.widget.GridView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.chat.adapter.AllGroupMemberAdapter;
import com.ixvera.harness.ui.chat.bean.AllGroupMemberBean;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 全部群成员 of "group_id". For the admin ("admind_id") the icon on a member mutes or unmutes it
 * ("type" 1) or removes it from the group ("type" 2).
 */
public class AllGroupMemberActivity extends BaseActivity {

    private GridView gvMember;
    /**
     * Sent with every request on this screen.
     */
    private String groupId;
    /**
     * Only handed on to the adapter, together with type.
     */
    private String admindId;
    private int type;
    /** IM ids ("zyqim"+uid) of the members, index for index with the adapter's list. */
    private final List<String> mTencentIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_group_member;
    }

    @Override
    protected void initData() {
        initTitle("群成员");
        groupId = StringUtils.getString(getIntent().getStringExtra("group_id"));
        admindId = StringUtils.getString(getIntent().getStringExtra("admind_id"));
        // Defaults to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        gvMember = findViewById(R.id.gv_member);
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
                        AllGroupMemberBean bean = JSONUtils.jsonString2Bean(result, AllGroupMemberBean.class);
                        // A null bean or data array leaves the grid and the collected ids exactly
                        // as they were.
                        if (bean == null || bean.getData() == null) return;
                        // Clearing first keeps a reload after a mute from appending a second copy
                        // of every id.
                        mTencentIds.clear();
                        try {
                            JSONArray data = new JSONObject(result).optJSONArray("data");
                            // The null check in the loop bound means a missing data array leaves
                            // mTencentIds empty, so every click callback then returns early.
                            for (int i = 0; data != null && i < data.length(); i++) {
                                JSONObject member = data.optJSONObject(i);
                                // An entry that is not an object still adds an empty string, so
                                // later ids keep the same index as their beans.
                                mTencentIds.add(member == null ? "" : member.optString("tencent_id"));
                            }
                        } catch (JSONException e) {
                            // On a parse error the ids gathered so far are kept and the grid is
                            // still shown; positions past them are ignored by the click guards.
                            e.printStackTrace();
                        }
                        showMembers(bean.getData());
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

    private void showMembers(List<AllGroupMemberBean.DataBean> members) {
        // A new adapter is built on every load, and the removal callback captures this exact
        // instance.
        final AllGroupMemberAdapter adapter = new AllGroupMemberAdapter(mContext, members, admindId, type);
        adapter.setMyOnItemClickListener(new AllGroupMemberAdapter.MyOnItemClickListener() {
            @Override
            public void itemOnclick(int position, List<AllGroupMemberBean.DataBean> list) {
                // The position must be valid in both the bean list and the id list, which can
                // differ in length after a partial parse.
                if (position >= list.size() || position >= mTencentIds.size()) return;
                // The profile takes a JSON array of uids; the IM id is "zyqim"+uid.
                String imId = mTencentIds.get(position);
                List<String> ids = new ArrayList<>();
                // For example, "zyqim42" becomes "42" and is sent as the array ["42"]; an id
                // without the prefix is passed unchanged.
                ids.add(imId.startsWith("zyqim") ? imId.substring(5) : imId);
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                intent.putExtra("id", new Gson().toJson(ids));
                // Points the profile at the first and only entry of that array.
                intent.putExtra("position", 0);
                startActivity(intent);
            }

            @Override
            public void removeMemberOnclick(int position, List<AllGroupMemberBean.DataBean> list, int type) {
                if (position >= list.size() || position >= mTencentIds.size()) return;
                AllGroupMemberBean.DataBean member = list.get(position);
                // This type is the action the adapter reports (1 for mute, otherwise remove), not
                // the field read from the intent.
                if (type == 1) {
                    // is_mute 0 mutes (type 1), 1 lifts the mute (type 2).
                    setMute(mTencentIds.get(position), member.getIs_mute() == 0 ? 1 : 2);
                } else {
                    removeMember(adapter, position, mTencentIds.get(position));
                }
            }
        });
        gvMember.setAdapter(adapter);
    }

    private void setMute(String tencentId, int muteType) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SETTING_MUTE)
                .addParam("group_id", groupId)
                .addParam("mute_member", tencentId)
                .addParam("type", muteType)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        // The list is fetched again so that each member's is_mute, and with it the
                        // next toggle, matches the server.
                        getAllMember();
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

    private void removeMember(final AllGroupMemberAdapter adapter, final int position, String tencentId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOVE_GROUP_MEMBER)
                .addParam("group_id", groupId)
                .addParam("members", tencentId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        // Removing the same index from both lists keeps ids aligned with beans.
                        // The index is the one captured when the request was sent.
                        mTencentIds.remove(position);
                        adapter.remove(position);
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

    /**
     * White bar paired with dark status text so the icons stay visible.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
