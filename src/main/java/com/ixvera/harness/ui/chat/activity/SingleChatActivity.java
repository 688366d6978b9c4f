/*
 * Runs the settings screen for a one-to-one chat: the user edits a remark for the chat partner,
 * clears the chat history, or opens a complaint screen. onCreate binds the views with ButterKnife,
 * and initData reads the "toChatUsername" extra, derives friendId from it and fills the remark box
 * from stored preferences. After that, every change to the remark box posts the full current text
 * to the server. A successful post stores the remark locally under toChatUsername and posts an
 * event. toChatUsername serves as the key for stored names, history deletion and complaints, while
 * friendId is sent only in the remark request.
 */
package com.ixvera.harness.ui.chat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.im.TimHelper;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;

import okhttp3.Call;

public class SingleChatActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_clear_chat_history)
    TextView tvClearChatHistory;
    @BindView(R.id.tv_jump_complain)
    TextView tvJumpComplain;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Full chat user name taken from the launching intent; it is the key for the stored remark and
     * for history deletion.
     */
    private String toChatUsername;
    /**
     * Partner id sent to the server as friend_id; it is cut from toChatUsername in initView.
     */
    private String friendId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_chat;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        // The extra is read without a default, and the substring below relies on it.
        toChatUsername = getIntent().getStringExtra("toChatUsername");

        // The extra must be present and at least 5 characters long, otherwise this throws. friendId
        // is everything after the first five characters, so a 9-character name gives its last 4.
        friendId = toChatUsername.substring(5, toChatUsername.length());
        centerTitle.setText("信息设置");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored remark is looked up by the full chat user name, not by friendId.
        String userName = MyApplication.mPreferenceProvider.getOthersUserName(toChatUsername);

        // The text is set before the watcher is added, so filling in the stored remark sends no
        // request.
        etRemark.setText(userName);
        // Puts the cursor after the last character so that typing appends to the remark.
        etRemark.setSelection(etRemark.getText().length());
        etRemark.addTextChangedListener(new TextWatcher() {//给输入框添加监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires once for each edit, so typing a five-letter remark sends five requests, each
            // carrying the text at that moment.
            @Override
            public void afterTextChanged(Editable editable) {
                String remark = etRemark.getText().toString();

                changeRemark(remark);
            }
        });
    }

    //修改备注
    private void changeRemark(String remark) {
        // Posts the new remark for friendId. The locally stored name changes only once the server
        // accepts it.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGEREMARK)
                .addParam("friend_id", friendId)
                .addParam("remark", remark)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                MyApplication.mPreferenceProvider.setOthersUserName(toChatUsername, remark);
                // Tells EventBus subscribers, using event code 19, that the remark changed.
                EventBusUtils.post(new MessageEvent<String>(19));
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures only show a toast, and the locally stored remark keeps its old
                // value.
                toast("~连接服务器失败~");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * One handler serves both bound text views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_clear_chat_history, R.id.tv_jump_complain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_chat_history:
                // History is deleted only after the user confirms in the dialog; cancelling leaves
                // everything unchanged.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您确定要删除与该好友的聊天记录吗？", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            // Deletes the messages for the full chat user name and then closes
                            // this screen.
                            TimHelper.deleteChatMsg(toChatUsername, 1);
                            finish();
                            return false;
                        }).show();
                break;
            case R.id.tv_jump_complain:
                Bundle bundle = new Bundle();
                // The complaint screen receives the full chat user name, not the trimmed friendId.
                bundle.putString("to_user_id", toChatUsername);
                // Passes type 1 along with the user name to ComplaintActivity.
                bundle.putInt("type", 1);
                MyApplication.openActivity(mContext, ComplainActivity.class, bundle);

                break;
        }
    }
}
