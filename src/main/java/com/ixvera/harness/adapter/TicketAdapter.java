/*
 * Lists a user's tickets. addList replaces the data and redraws, and onBindViewHolder shows name
 * and price and picks between a claim button and a claimed label from use_type. A claim tap
 * reaches the host through onClickListner with the ticket's aid and position, and the host then
 * calls changeState to flip that row. A tap elsewhere on the row opens BlindDateActivity for the
 * ticket's on_id.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.MyTicketBean;
import com.ixvera.harness.ui.home.BlindDateActivity;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.MyHolder> {
    private Context mContext;
    private List<MyTicketBean> mList;
    private onClickListner mOnClickListner;

    public TicketAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list rather than appending to it. The list object itself is kept, so
     * changeState edits the caller's list in place.
     */
    public void addList(List<MyTicketBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Sets use_type to "已领取", which is not "领取", so the rebound row hides the claim button and
     * shows the claimed label. It needs a list already set and a valid position.
     */
    public void changeState(int position) {
        mList.get(position).setUse_type("已领取");
        notifyItemChanged(position);
    }

    public List<MyTicketBean> getList() {
        return mList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_tickets, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final MyTicketBean ticketBean = mList.get(position);
        holder.tvMineTicket.setText(ticketBean.getCoupon_name());
        // Only the exact text "领取" counts as claimable; any other value, including null, shows the
        // claimed label.
        if ("领取".equals(ticketBean.getUse_type())) {
            holder.tvUse.setVisibility(View.VISIBLE);
            holder.tvUseed.setVisibility(View.GONE);
        } else {
            holder.tvUse.setVisibility(View.GONE);
            holder.tvUseed.setVisibility(View.VISIBLE);
        }
        holder.tvPrice.setText("￥" + ticketBean.getCoupon_price());
        holder.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time on the captured bean, so a row already switched by
                // changeState, or one with no listener registered, ignores taps.
                if (mOnClickListner != null && "领取".equals(ticketBean.getUse_type())) {
                    mOnClickListner.onClick(ticketBean.getAid(), position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BlindDateActivity.class);
                intent.putExtra("aid", ticketBean.getOn_id() + "");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnClickListner(onClickListner onClickListner) {
        mOnClickListner = onClickListner;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_ticket)
        ImageView imgTicket;
        @BindView(R.id.tv_mine_ticket)
        TextView tvMineTicket;
        @BindView(R.id.tv_use)
        TextView tvUse;
        @BindView(R.id.tv_useed)
        TextView tvUseed;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickListner {
        void onClick(int aid,int position);
    }
}
