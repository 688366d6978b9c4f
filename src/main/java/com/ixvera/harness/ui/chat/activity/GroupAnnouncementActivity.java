/*
 * Shows a group's announcement and lets the group admin change it. The group id, admin id and
 * current note come from intent extras. Only when the admin id equals the current user's id is the
 * Save button visible and the text editable. Save posts the whole text as the new note and closes
 * the screen on success.
 */
package com.ixvera.harness.ui.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;
import com.ixvera.harness.http.BaseCallBack;
import com.ixvera.harness.http.BaseOkHttpClient;
import com.ixvera.harness.widget.TitleBar;

import java.io.IOException;

import okhttp3.Call;

/**
 * 群公告
 */
public class GroupAnnouncementActivity extends BaseActivity {


  @BindView(R.id.title)
  TitleBar title;
  @BindView(R.id.et_gonggao)
  EditText etGonggao;
  /**
   * Both come from the extras. admin_id must be present, because initData calls equals on it.
   */
  private String group_id, admin_id;
  private String strNote;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_group_announcement;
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
    Intent intent = getIntent();
    group_id = intent.getStringExtra("group_id");
    admin_id = intent.getStringExtra("admin_id");
    strNote = intent.getStringExtra("strNote");
    // An empty or missing note leaves the field blank under a placeholder hint, so Save cannot send
    // the placeholder as the note.
    etGonggao.setText(StringUtils.isNullOrEmpty(strNote)?"":strNote);
    etGonggao.setHint("暂无群公告");
    title.setTitle("群公告");
    title.setLeftIcon(R.mipmap.ic_back_black);
    title.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Any other user sees the note read-only and gets no Save button.
    if (admin_id.equals(MyApplication.mPreferenceProvider.getUId())) {
      title.tvHeaderRight.setVisibility(View.VISIBLE);
      etGonggao.setEnabled(true);
    } else {
      title.tvHeaderRight.setVisibility(View.GONE);
      etGonggao.setEnabled(false);
    }
    // Text and listener are set for every user, but the button stays hidden unless the check above
    // passed.
    title.tvHeaderRight.setText("保存");
    title.tvHeaderRight.setTextColor(Color.parseColor("#76ABFF"));
    title.tvHeaderRight.setTextSize(16);
    title.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The text is sent as it is, so an empty field sends an empty note.
        String gg = etGonggao.getText().toString();
        changeGG(gg);
      }
    });
  }

  /**
   * 修改群公告
   */
  private void changeGG(String gg) {
    BaseOkHttpClient.newBuilder()
      .url(NetUrlUtils.CHANGE_GROUP_GG)
      .addParam("group_id", group_id)
      .addParam("note", gg)
      .post()
      .build()
      .enqueue(mContext, new BaseCallBack<String>() {
        @Override
        public void onSuccess(String result, String msg) {
          // Only success closes the screen; on error or failure it stays open with the edited
          // text, so the user can try again.
          toast(msg);
          finish();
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
}
