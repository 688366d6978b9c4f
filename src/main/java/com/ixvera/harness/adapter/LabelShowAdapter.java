/*
 * Shows each string in the adapter's data as the text of tv_interest in one item_label_show row.
 */
package com.ixvera.harness.adapter;

import com.ixvera.harness.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LabelShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelShowAdapter() {
        super(R.layout.item_label_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_interest, item);
    }
}
