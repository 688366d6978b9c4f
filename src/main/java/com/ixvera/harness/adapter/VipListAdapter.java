/*
 * Shows VIP plans as a single-choice list. setListBeans stores the plans and preselects one, and
 * onBindViewHolder checks the radio button of the row whose id matches the current choice. A row
 * tap changes that choice and redraws all rows. The host reads the result through getVipListBean,
 * which is null after the user deselects.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.VipListBean;

import java.util.List;

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.MyHolder> {

    private Context mContext;
    private List<VipListBean> mListBeans;
    /**
     * The current choice, matched to rows by id rather than by reference; null means no plan is
     * selected.
     */
    private VipListBean mVipListBean;

    public VipListAdapter(Context context) {
        mContext = context;
    }

    public List<VipListBean> getListBeans() {
        return mListBeans;
    }

    // The last entry is selected by default
    public void setListBeans(List<VipListBean> listBeans) {
        mListBeans = listBeans;
        // A null or empty list keeps the previous choice, since the choice is only overwritten
        // when there is at least one entry.
        if (listBeans != null && listBeans.size() > 0) {
            mVipListBean = listBeans.get(listBeans.size() - 1);
        }
        notifyDataSetChanged();
    }

    public VipListBean getVipListBean() {
        return mVipListBean;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final VipListBean bean = mListBeans.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText("￥" + bean.getMonth_price());
        // With plans of ids 1, 2 and 3 and the last one preselected, only the row with id 3 is
        // checked. Both branches set the state, so recycled rows are reset.
        if (mVipListBean != null && mListBeans.get(position).getId() == mVipListBean.getId()) {
            holder.rbtView.setChecked(true);
        } else {
            holder.rbtView.setChecked(false);
        }
        holder.tvTimeLimit.setText(bean.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the checked row clears the choice. Tapping any other row makes it the
                // choice, and the full redraw unchecks the previous one.
                if (holder.rbtView.isChecked()) {
                    mVipListBean = null;
                    notifyDataSetChanged();
                } else {
                    mVipListBean = mListBeans.get(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListBeans == null ? 0 : mListBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rbt_view)
        RadioButton rbtView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time_limit)
        TextView tvTimeLimit;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
