/*
 * Shows one row for each ComplaintBean, with a checkbox image that follows isChecked and the
 * bean's value as the text. Taps on the row's root view come in through BaseQuickAdapter's
 * child-click listener.
 */
package com.ixvera.harness.ui.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.harness.R;
import com.ixvera.harness.ui.chat.bean.ComplaintBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ComplaintAdapter extends BaseQuickAdapter<ComplaintBean, BaseViewHolder> {


    public ComplaintAdapter() {
        super(R.layout.item_complaint_list);
        // Registers the row root for child clicks, so a tap anywhere on the row is reported.
        this.addChildClickViewIds(R.id.ll_rootview);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ComplaintBean complaintBean) {
        ImageView ivCheckBox = baseViewHolder.getView(R.id.iv_check_box);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        // Only the image changes with isChecked; to update it after toggling the bean, the row
        // must be redrawn.
        if (complaintBean.isChecked()){
            ivCheckBox.setImageResource(R.mipmap.check_box_true);
        }else{
            ivCheckBox.setImageResource(R.mipmap.icon_select_no);
        }

        tvContent.setText(complaintBean.getValue());
    }
}
