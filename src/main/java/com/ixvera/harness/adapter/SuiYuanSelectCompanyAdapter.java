/*
 * Binds SuiyuanQianShiBean items into item_date_company rows. BaseQuickAdapter calls convert for
 * each row to load the thumb into a round image (falling back to the default header), show the
 * abbreviation and set a selection icon. The type given to the constructor only caps how many rows
 * are reported.
 */
package com.ixvera.harness.adapter;

import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.SuiyuanQianShiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SuiYuanSelectCompanyAdapter extends BaseQuickAdapter<SuiyuanQianShiBean, BaseViewHolder> {

    private int mType;

    public SuiYuanSelectCompanyAdapter(int type) {
        super(R.layout.item_date_company);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuiyuanQianShiBean item) {
        CircleImageView imageView = helper.findView(R.id.img_date);
        ImageView img = helper.findView(R.id.rbt_view);
        ImageUtils.getPic(item.getThumb(), imageView, getContext(),R.mipmap.ic_default_header);
        helper.setText(R.id.tv_name, item.getAbbreviation());
        // Only a selected value of exactly 1 gets the selected icon. Both branches set an image,
        // so a recycled row never keeps the previous item's icon.
        if (item.getSelected()==1){
            img.setImageResource(R.mipmap.icon_rbt_selected);
        }else {
            img.setImageResource(R.mipmap.icon_rbt_selected_no);
        }
    }

    // Type 1 shows every item; otherwise at most four are shown
    @Override
    public int getItemCount() {
        return mType == 1 ? getData().size() : Math.min(getData().size(), 4);
    }
}
