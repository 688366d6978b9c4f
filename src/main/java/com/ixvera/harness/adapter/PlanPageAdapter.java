/*
 * Shows each PlanPageBean's number in tvNumber, styled as checked or unchecked according to
 * isCheck.
 */
package com.ixvera.harness.adapter;

import android.widget.TextView;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.PlanPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlanPageAdapter extends BaseQuickAdapter<PlanPageBean, BaseViewHolder> {
    public PlanPageAdapter() {
        super(R.layout.item_play_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanPageBean item) {

        TextView tvNumber = helper.getView(R.id.tvNumber);

        // Both branches set the background and text color, because a reused row may still carry
        // the other state's style.
        if (item.isCheck()) {
            tvNumber.setBackgroundResource(R.drawable.shape_plan_bac_checked);
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            tvNumber.setBackgroundResource(R.drawable.shape_plan_bac);
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
        // String.valueOf avoids setText(int), which would treat the number as a string resource
        // id.
        tvNumber.setText(String.valueOf(item.getNumber()));
    }
}
