/*
 * Shows a code image loaded from the server, picking the endpoint from the launching intent. An
 * order_sn extra selects the ticket code; otherwise a group_id extra selects the group code. With
 * neither, the current user's code is fetched using the uid kept in the app preferences. The
 * chosen extra is appended as a query parameter, and the URL is logged before the image is
 * requested.
 */
package com.ixvera.harness.ui.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.api.NetUrlUtils;
import com.ixvera.harness.base.BaseActivity;

public class MyCodeActivity extends BaseActivity {

    @BindView(R.id.img_user_code)
    ImageView imgUserCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_code;
    }

    @Override
    protected void initData() {
        initTitle(getString(R.string.setting_my_code));
        // order_sn is checked first, so an intent carrying both extras shows the ticket code.
        if (getIntent() != null && !StringUtils.isNullOrEmpty(getIntent().getStringExtra("order_sn"))){
            LogUtils.e("zhefu_write",NetUrlUtils.CODE_TICKET + "?order_sn=" + getIntent().getStringExtra("order_sn"));
            ImageUtils.getPic(NetUrlUtils.CODE_TICKET + "?order_sn=" + getIntent().getStringExtra("order_sn"), imgUserCode, mContext);
        }else if (getIntent() != null && !StringUtils.isNullOrEmpty(getIntent().getStringExtra("group_id"))){
            LogUtils.e("zhefu_write",NetUrlUtils.GROUP_CODE + "?group_id=" + getIntent().getStringExtra("group_id"));
            ImageUtils.getPic(NetUrlUtils.GROUP_CODE + "?group_id=" + getIntent().getStringExtra("group_id"), imgUserCode, mContext);
        }else {
            // Reached when there is no intent or when StringUtils.isNullOrEmpty reports both
            // extras as null or empty.
            ImageUtils.getPic(NetUrlUtils.GET_USER_CODE + "?uid=" + MyApplication.mPreferenceProvider.getUId(), imgUserCode, mContext);
        }

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds imgUserCode through MyCodeActivity_ViewBinding.
        ButterKnife.bind(this);

    }
}
