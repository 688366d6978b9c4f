/*
 * Shows selectable condition rows, each with a name and an icon that is filled when selected
 * equals 1 and empty for any other value. convert only reflects the bean, so to toggle a row the
 * owner changes its selected value and refreshes it.
 */
package com.ixvera.harness.adapter;

import android.widget.ImageView;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.SuiyuanNewAddLableBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 新增条件选择列表
 */
public class SuiYuanSelectAdapter extends BaseQuickAdapter<SuiyuanNewAddLableBean, BaseViewHolder> {
    public SuiYuanSelectAdapter() {
        super(R.layout.item_suiyuantiaojian_new_add);

    }

    @Override
    protected void convert(BaseViewHolder helper, SuiyuanNewAddLableBean item) {
        helper.setText(R.id.tv_suiyuan_new_add_tiaojian, item.getName());
        ImageView ivSelect = helper.findView(R.id.iv_select);
        // For example, selected 1 shows icon_rbt_selected, while 0 or 2 shows
        // icon_rbt_selected_no.
        if (item.getSelected() == 1) {
            ivSelect.setImageResource(R.mipmap.icon_rbt_selected);
        } else {
            ivSelect.setImageResource(R.mipmap.icon_rbt_selected_no);
        }

    }
}
