/*
 * A popup with a close icon and agree and refuse rows. Close dismisses it, while agree and refuse
 * are passed to a listener the caller supplies; if no listener is set, those two rows do nothing.
 * The layout comes from getLayoutId, and the views are filled in by the matching binding class.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.harness.R;

public class FriendApplyPop extends BasePopup {
    private onClickListener onClickListener;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    public FriendApplyPop(Activity context) {
        super(context, 1);
    }

    /**
     * Dispatches on the id of the clicked view. Agree and refuse do not dismiss the popup, so the
     * listener decides whether to close it.
     */
    @OnClick({R.id.img_close, R.id.ll_agree,R.id.ll_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.ll_agree:
                if (onClickListener != null) {
                    onClickListener.onAgree();
                }
                break;
            case R.id.ll_refuse:
                if (onClickListener != null) {
                    onClickListener.onRefuse();
                }
                break;
        }
    }

    public void setOnClickListener(FriendApplyPop.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_friend_apply;
    }

    /**
     * Receives the agree and refuse choices. It is set through setOnClickListener, and a later
     * call replaces the earlier listener.
     */
    public interface onClickListener {
        void onAgree();

        void onRefuse();
    }
}
