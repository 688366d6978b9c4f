/*
 * Sends a new group's name and optional description to the create-group endpoint and closes on
 * success, leaving the calling screen to refresh itself. The name is trimmed and required, while
 * the description is trimmed and sent even when empty. Server rejections show the server's message
 * and keep the form open for another try, and a connection failure shows a fixed toast.
 */
package com.ixvera.harness.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 新建群聊 from the manager console; the console reloads its group list in onResume.
 */
public class AddGroupChatActivity extends BaseActivity {

    private EditText edtGroupName;
    private EditText edtGroupDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_chat;
    }

    @Override
    protected void initData() {
        initTitle("新建群聊");
        edtGroupName = findViewById(R.id.edt_group_name);
        edtGroupDesc = findViewById(R.id.edt_group_desc);
        findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroup();
            }
        });
    }

    private void createGroup() {
        String name = edtGroupName.getText().toString().trim();
        // Only the name is checked locally; an all-space name trims to empty and is refused before
        // any request is built.
        if (StringUtils.isEmpty(name)) {
            toast("请输入群名称");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CREAT_NEW_GROUP)
                .addParam("group_name", name)
                .addParam("desc", edtGroupDesc.getText().toString().trim())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        toast(msg);
                        // Finishing only here means a rejected or failed request leaves the typed
                        // values in place for a retry.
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
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }
}
