/*
 * Shows a two-item menu for one entry: one item deletes a followed friend and the other toggles
 * blacklisting. initText must be called with the entry's data before the menu is used. It decides
 * which items are shown and what the blacklist item says, and it keeps the data that a later
 * blacklist click reads. Each click closes the menu and then reports through the single registered
 * onClickListener.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.BlindDetailBean;

public class DeleteHallPop extends BasePopup {
    @BindView(R.id.tv_delete_friend)
    TextView tvDeleteFriend;
    @BindView(R.id.tv_black_list)
    TextView tvBlackList;
    @BindView(R.id.v_view)
    View vView;
    private onClickListener onClickListener;
    private BlindDetailBean detailBean;

    public DeleteHallPop(Activity context) {
        super(context, 1);
        setAnimationStyle(0);
    }

    @OnClick({R.id.tv_black_list, R.id.tv_delete_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The value sent is the opposite of the current is_black value. With is_black "1",
            // onBlack(0) is sent; with any other value, including null, onBlack(1) is sent.
            // Nothing is reported if initText was never called.
            case R.id.tv_black_list:
                //拉黑
                dismiss();
                if (onClickListener != null) {
                    if (detailBean != null) {
                        if ("1".equals(detailBean.getIs_black())) {
                            onClickListener.onBlack(0);
                        } else {
                            onClickListener.onBlack(1);
                        }
                    }
                }
                break;
            // Always reports 0. This item is visible only when initText saw is_follow "1".
            case R.id.tv_delete_friend:
                //删除好友
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onDelete(0);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_delete_friend;
    }

    /**
     * blindDetailBean must be non-null, because its getters are called directly. Any is_follow
     * other than "1" hides the delete item together with vView.
     */
    public void initText(BlindDetailBean blindDetailBean) {
        detailBean = blindDetailBean;
        if ("1".equals(blindDetailBean.getIs_follow())) {
            tvDeleteFriend.setVisibility(View.VISIBLE);
            vView.setVisibility(View.VISIBLE);
        } else {
            tvDeleteFriend.setVisibility(View.GONE);
            vView.setVisibility(View.GONE);
        }

        if ("1".equals(blindDetailBean.getIs_black())) {
            tvBlackList.setText("已拉黑");
        } else {
            tvBlackList.setText("拉黑");
        }
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onDelete(int type);

        void onBlack(int type);
    }
}
