/*
 * Shows one group chat's details and lets its admin edit them, using the group id passed in the
 * "toChatUsername" extra as group_id in every request. onInitData posts the id, parses the reply
 * into groupBean and strNote, caches the group's thumb and name, builds the member grid, fills the
 * name and theme fields, and makes both fields read-only unless the current user is the admin.
 * Edits to those fields are sent to the server by text watchers as they happen. Mute changes, and
 * event type 18, run onInitData again so the screen shows the server state. Click handlers read
 * groupBean and strNote, so they depend on a finished load.
 */
package com.ixvera.harness.ui.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.ui.chat.adapter.GroupChatAdapter;
import com.ixvera.harness.ui.chat.bean.GroupBean;
import com.ixvera.harness.ui.mine.activity.MyCodeActivity;
import com.ixvera.harness.widget.MyGridView;
import com.ixvera.harness.widget.TitleBar;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 群聊信息
 */
public class GoupChatDetailActivity extends BaseActivity {

  @BindView(R.id.titleView)
  TitleBar titleView;

  @BindView(R.id.rv_header)
  MyGridView rvHeader;

  @BindView(R.id.tv_group_member)
  TextView tvGroupMember;
  @BindView(R.id.tv)
  TextView tv;
  @BindView(R.id.tv_group_name)
  EditText etGroupName;
  @BindView(R.id.rl_change_name)
  LinearLayout rlChangeName;
  @BindView(R.id.et_zhuti_name)
  EditText etZhutiName;
  @BindView(R.id.rl_zhuti_name)
  LinearLayout rlZhutiName;
  @BindView(R.id.tv_group_gg)
  TextView tvGroupGg;
  @BindView(R.id.iv_qacode)
  ImageView ivQacode;
  @BindView(R.id.iv_arrow)
  ImageView ivArrow;
  @BindView(R.id.tv_jump_complain)
  TextView tvJumpComplain;
  @BindView(R.id.rl_erweiam)
  RelativeLayout rlErweiam;
  private String groupId;//当前群聊的ID
  private GroupChatAdapter groupChatAdapter;
  /**
   * Holds the group's note as a string, for passing to the announcement screen; it stays null
   * until a load succeeds.
   */
  private String strNote;//公告
  /**
   * Stays null until the first load succeeds; the announcement and member clicks return early
   * while it is null.
   */
  private GroupBean groupBean;
  /**
   * Each flag is set by onInitData just before it fills its field with the server value, and makes
   * the watcher skip that one change event, so loading the group does not send an update back.
   */
  private boolean isFirstInName,isFirstInZhuTi;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_goup_chat_detail;
  }

  @Override
  protected int getStatusBarColor() {
    return R.color.white;
  }

  @Override
  protected boolean needStatusBarDarkText() {
    return true;
  }

  /**
   * Runs before any group data is loaded; the watchers are added after onInitData is queued, and
   * the isFirstIn flags let them ignore the setText calls made when the reply arrives.
   */
  @Override
  protected void initData() {
    Intent intent = getIntent();
    groupId = intent.getStringExtra("toChatUsername");

    titleView.setTitle("群消息");
    titleView.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleView.tvHeaderRight.setText("保存");
    titleView.tvHeaderRight.setVisibility(View.VISIBLE);
    titleView.tvHeaderRight.setTextColor(Color.parseColor("#76ABFF"));
    // Save only closes the screen, because the watchers below have already sent each name and
    // theme edit.
    titleView.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    etGroupName.setSelection(etGroupName.getText().length());
    onInitData();
    etGroupName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each change after the skipped one sends a request, so typing "abc" sends "a", "ab" and
        // "abc" in turn. If the server had no name, the flag was never set, so the user's first
        // keystroke is sent.
        String name = etGroupName.getText().toString();
        if (isFirstInName) {
          isFirstInName = false;
          return;
        }
        changeGroupName(name);
      }
    });
    etZhutiName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (isFirstInZhuTi) {
          isFirstInZhuTi = false;
          return;
        }

        // Same rule as the name field: one changeTheme request per change once the load-time
        // setText has been skipped.
        String theme = etZhutiName.getText().toString();
        changeTheme(theme);
      }
    });
  }

  /**
   * Called at start, after each successful mute change and on event type 18. Each reply rebuilds
   * the grid adapter and sets the flags again, so a repeated load is not sent back to the server
   * either.
   */
  private void onInitData() {
    BaseOkHttpClient.newBuilder()
      .url(NetUrlUtils.GET_GROUP_DETAIL)
      .addParam("group_id", groupId)
      .post()
      .build()
      .enqueue(mContext, new BaseCallBack<String>() {
        @Override
        public void onSuccess(String result, String msg) {
          LogUtils.e("zhefu********", "onInitData result = " + result + " msg = " + msg);
          groupBean = JSONUtils.jsonString2Bean(result, GroupBean.class);
          if (groupBean != null) {
            strNote = groupBean.getNote() + "";

            // Caches the group's thumb and name under the group id, apart from this screen.
            MyApplication.mPreferenceProvider.setOthersGroupHeader(groupId, groupBean.getThumb());
            MyApplication.mPreferenceProvider.setOthersGroupUserName(groupId, groupBean.getGroup_name());
            initGridView(groupBean);
            if (StringUtils.isNullOrEmpty(groupBean.getGroup_name())) {
              etGroupName.setHint("请输入群组名称");
            } else {
              // The flag must be set before setText, because the watcher runs from inside that
              // call.
              isFirstInName = true;
              etGroupName.setText(groupBean.getGroup_name());
            }

            if (StringUtils.isNullOrEmpty(groupBean.getDesc()+"")){
              etZhutiName.setHint("请输入群聊主题");
            } else {
              isFirstInZhuTi = true;
              etZhutiName.setText(groupBean.getDesc()+"");
            }

            // Requires the reply to carry an admin id. Fields are only ever disabled here, so a
            // non-admin user cannot edit name or theme.
            if (!groupBean.getAdmin_id().equals(MyApplication.mPreferenceProvider.getUId())) {
              etGroupName.setEnabled(false);
              etZhutiName.setEnabled(false);
            }
          }
        }

        @Override
        public void onError(int code, String msg) {
          toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
          toast("~连接服务器失败~");
        }
      });
  }

  /**
   * 更换群主题
   */
  private void changeTheme(String theme) {
    BaseOkHttpClient.newBuilder()
      .url(NetUrlUtils.CHANGE_GROUP_THEME)
      .addParam("group_id", groupId)
      .addParam("desc", theme)
      .post()
      .build()
      .enqueue(mContext, new BaseCallBack<String>() {
        @Override
        public void onSuccess(String result, String msg) {
          toast(msg);
        }

        @Override
        public void onError(int code, String msg) {
          toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
          toast("~连接服务器失败~");
        }
      });
  }

  /**
   * 修改群名称
   */
  private void changeGroupName(String name) {
    BaseOkHttpClient.newBuilder()
      .url(NetUrlUtils.CHANGE_GROUP_NAME)
      .addParam("group_id", groupId)
      .addParam("group_name", name)
      .post()
      .build()
      .enqueue(mContext, new BaseCallBack<String>() {
        @Override
        public void onSuccess(String result, String msg) {
          MyApplication.mPreferenceProvider.setOthersGroupUserName(groupId, name);
          toast(msg);
          EventBusUtils.post(new MessageEvent<>(19));
        }

        @Override
        public void onError(int code, String msg) {
          toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
          toast("~连接服务器失败~");
        }
      });
  }

  /**
   * Builds a new adapter on every load from the member list and admin id. The click positions used
   * below lie just past the member list.
   */
  private void initGridView(GroupBean groupBean) {
    groupChatAdapter = new GroupChatAdapter(mContext, groupBean.getUsers(), groupBean.getAdmin_id());
    rvHeader.setAdapter(groupChatAdapter);
    groupChatAdapter.setMyOnItemClickListener(new GroupChatAdapter.MyOnItemClickListener() {
      @Override
      public void itemOnclick(int position, List<GroupBean.UsersBean> users) {
        // With 5 members, position 6 (size + 1) opens member management with operation_type 2, and
        // position 5 (size) opens the full member list with type 2. Positions 0–4 do nothing here.
        if (position == users.size() + 1) {//管理群  跳转到群成员管理页面
          Bundle bundle = new Bundle();
          bundle.putString("group_id", groupId);
          // The key is spelled "admind_id" here and in the other member-list bundles, so the
          // receiving screens must read that spelling.
          bundle.putString("admind_id", groupBean.getAdmin_id());
          bundle.putInt("operation_type", 2);
          MyApplication.openActivity(mContext, GroupMemberManegerActivity.class, bundle);
        } else if (position == users.size()) {//查看更多
          Bundle bundle = new Bundle();
          bundle.putString("group_id", groupId);
          bundle.putString("admind_id", groupBean.getAdmin_id());
          bundle.putInt("type", 2);
          MyApplication.openActivity(mContext, AllGroupMemberActivity.class, bundle);
        }
      }

      @Override
      public void muteOnclick(int position, List<GroupBean.UsersBean> users) {
        // The dialog text follows the member's current is_mute: 1 asks to unmute, anything else
        // asks to mute.
        String message = "确定要对该成员禁言吗？";
        if (users.get(position).getIs_mute() == 1) {
          message = "确定要对该成员解除禁言吗？";
        }

        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", message, "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
          mute(users.get(position), position);
          return false;
        }).show();
      }
    });
  }


  /**
   * 禁言
   */
  private void mute(GroupBean.UsersBean member, int position) {
    if (member.getIs_mute() == 0) { // 禁言
      setMute(member, position, 1);
    } else if (member.getIs_mute() == 1) {// 解除禁言
      setMute(member, position, 2);
    }
  }

  /**
   * 设置禁言
   *
   * @param type     1 禁言    2 解除禁言
   */
  private void setMute(GroupBean.UsersBean member, int position, int type) {
    // The member is named by its Tencent id. A successful change reloads the whole detail, so the
    // grid shows the new mute state.
    BaseOkHttpClient.newBuilder()
      .url(NetUrlUtils.SETTING_MUTE)
      .addParam("group_id", groupId)
      .addParam("mute_member", member.getTencent_id())
      .addParam("type", type)
      .post()
      .build()
      .enqueue(mContext, new BaseCallBack<String>() {
        @Override
        public void onSuccess(String result, String msg) {
          toast(msg);
          onInitData();
        }

        @Override
        public void onError(int code, String msg) {
          toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
          toast("~连接服务器失败~");
        }
      });
  }

  /**
   * The QR icon and its row both open MyCodeActivity for this group. The announcement screen gets
   * "admin_id", which is the key it reads.
   */
  @OnClick({R.id.tv_group_gg, R.id.tv_group_member, R.id.iv_qacode, R.id.rl_erweiam, R.id.tv_jump_complain})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_qacode:
      case R.id.rl_erweiam:
        Intent intent = new Intent(mContext, MyCodeActivity.class);
        intent.putExtra("group_id", groupId);
        startActivity(intent);
        break;
      case R.id.tv_group_gg:
        if (groupBean == null) {
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);
        bundle.putString("admin_id", groupBean.getAdmin_id());
        bundle.putString("strNote", strNote);
        MyApplication.openActivity(mContext, GroupAnnouncementActivity.class, bundle);
        break;
      case R.id.tv_group_member://进入全部成员
        if (groupBean == null) {
          return;
        }
        bundle = new Bundle();
        bundle.putString("group_id", groupId);
        bundle.putString("admind_id", groupBean.getAdmin_id());
        // Type 1 sets this entry apart from the grid's "view more" path, which passes type 2.
        bundle.putInt("type", 1);
        MyApplication.openActivity(mContext, AllGroupMemberActivity.class, bundle);
        break;
      case R.id.tv_jump_complain:
        // The complaint screen gets the group id as to_user_id, with type 2.
        Bundle bundle1 = new Bundle();
        bundle1.putString("to_user_id", groupId);
        bundle1.putInt("type", 2);
        MyApplication.openActivity(mContext, ComplainActivity.class, bundle1);
        break;
      default:
        break;
    }
  }

  @Override
  protected boolean isRegisteredEventBus() {
    return true;
  }

  /**
   * Only event type 18 is handled here: it reloads the group detail after the base handler has
   * run.
   */
  @Override
  public void onReceiveEvent(MessageEvent event) {
    super.onReceiveEvent(event);
    switch (event.getType()) {
      case 18:
        onInitData();
        break;
    }
  }
}
