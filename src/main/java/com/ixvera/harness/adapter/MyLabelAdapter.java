/*
 * Shows labels as rows, each with a name and a yes/no pair of icons. A value of 1 marks yes, and
 * any other value marks no.
 */
package com.ixvera.harness.adapter;

import android.widget.ImageView;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.MyLabelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyLabelAdapter extends BaseQuickAdapter<MyLabelBean, BaseViewHolder> {
    public MyLabelAdapter() {
        super(R.layout.item_my_label);
        // Clicks on ll_yes and ll_no go to the owner's child-click listener. convert never changes
        // value, so the owner must update the bean and refresh the row.
        addChildClickViewIds(R.id.ll_yes, R.id.ll_no);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyLabelBean item) {
        helper.setText(R.id.tv_suiyuan_new_add_tiaojian, item.getName());
        ImageView ivYes = helper.findView(R.id.iv_yes);
        ImageView ivNo = helper.findView(R.id.iv_no);
        // For example, value 1 fills ivYes and empties ivNo, while 0 or 2 does the reverse.
        if (item.getValue() == 1) {
            ivYes.setImageResource(R.mipmap.icon_rbt_selected);
            ivNo.setImageResource(R.mipmap.icon_rbt_selected_no);
        } else {
            ivYes.setImageResource(R.mipmap.icon_rbt_selected_no);
            ivNo.setImageResource(R.mipmap.icon_rbt_selected);
        }
    }
}
