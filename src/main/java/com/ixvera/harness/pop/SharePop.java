package com.ixvera.harness.pop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;

/**
 * Share sheet. No content is passed in, so the shared text is built here from the app name and
 * handed to the chosen app through a plain text share intent.
 */
public class SharePop extends BasePopup {
    TextView tvShareWechat;
    TextView tvShareQq;
    TextView tvShareMore;
    TextView tvCancel;
    private Activity mContext;

    public SharePop(Activity context) {
        super(context, 1);
        mContext = context;
        tvShareWechat = view.findViewById(R.id.tv_share_wechat);
        tvShareQq = view.findViewById(R.id.tv_share_qq);
        tvShareMore = view.findViewById(R.id.tv_share_more);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        tvShareWechat.setOnClickListener(v -> share("com.tencent.mm", "您的手机没有安装微信"));
        tvShareQq.setOnClickListener(v -> share("com.tencent.mobileqq", "您的手机没有安装QQ"));
        tvShareMore.setOnClickListener(v -> share(null, "没有可用于分享的应用"));
    }

    /**
     * Sends the share text to one app, or to the system chooser when packageName is null. When
     * no app can take it, the popup stays open and the message is shown.
     */
    private void share(String packageName, String missingMsg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.app_name));
        try {
            if (packageName == null) {
                mContext.startActivity(Intent.createChooser(intent, "分享到"));
            } else {
                intent.setPackage(packageName);
                mContext.startActivity(intent);
            }
            dismiss();
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(mContext, missingMsg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share;
    }
}
