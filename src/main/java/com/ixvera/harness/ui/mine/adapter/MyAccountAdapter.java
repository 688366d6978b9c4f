/*
 * Shows wallet detail entries as rows of remark, state labels and amount. addList swaps in the
 * caller's list and redraws every row, while getItemCount reports zero until a list is given.
 * onBindViewHolder reads the same list by position, so the list must not change size without
 * another addList call.
 */
package com.ixvera.harness.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.MyWalletDetailBean;

import java.util.List;

public class MyAccountAdapter extends RecyclerView.Adapter<MyAccountAdapter.ViewHolder> {

    private List<MyWalletDetailBean.DetialBean> mBeanList;
    private Context mContext;

    public MyAccountAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the passed list itself, not a copy; passing null empties the view.
     */
    public void addList(List<MyWalletDetailBean.DetialBean> beanList) {
        this.mBeanList = beanList;
        notifyDataSetChanged();
    }

    public List<MyWalletDetailBean.DetialBean> getBeanList() {
        return mBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is below getItemCount, so it is in range as long as the list is unchanged
        // since addList.
        MyWalletDetailBean.DetialBean bean = mBeanList.get(position);
        holder.tvOption.setText(bean.getRemark());
        // Both state labels start hidden, as a recycled row may show an earlier entry's. Either of
        // the two pending values puts its own text into the first label; only "已到账" shows the
        // second label.
        holder.tvStateShenhe.setVisibility(View.GONE);
        holder.tvStateGet.setVisibility(View.GONE);
        // A null or empty check value leaves both labels hidden, and so does any value other than
        // the three matched ones.
        if (!StringUtils.isNullOrEmpty(bean.getCheck())){
            if ("未审核".equals(bean.getCheck()) || "审核中".equals(bean.getCheck())) {
                holder.tvStateShenhe.setText(bean.getCheck());
                holder.tvStateShenhe.setVisibility(View.VISIBLE);
            }
            if ("已到账".equals(bean.getCheck())) {
                holder.tvStateGet.setVisibility(View.VISIBLE);
            }

        }

        // Concatenating with an empty string turns the amount into text, e.g. 12.5 becomes "12.5";
        // if getChange_money returns an object that is null, the row shows "null".
        holder.tvMoney.setText(bean.getChange_money() + "");
    }

    @Override
    public int getItemCount() {
        return mBeanList == null ? 0 : mBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_state_shenhe)
        TextView tvStateShenhe;
        @BindView(R.id.tv_state_get)
        TextView tvStateGet;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
