/*
 * Lists tickets for sign-in checking. setDataBeanList replaces the data and redraws, and
 * onBindViewHolder shows each ticket's name, price and write-off state and wires two buttons. Both
 * buttons forward to the host's onClickListener as strings: the code button sends the ticket's
 * aid, and the detail button sends its name and on_id. With no listener set, taps do nothing.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.MyTicketBean;

import java.util.List;

public class TicketSignAdapter extends RecyclerView.Adapter<TicketSignAdapter.MyHolder> {

    private Context mContext;
    private List<MyTicketBean> mDataBeanList;
    private onClickListener mOnClickListener;

    public TicketSignAdapter(Context context) {
        mContext = context;
    }

    public List<MyTicketBean> getDataBeanList() {
        return mDataBeanList;
    }

    public void setDataBeanList(List<MyTicketBean> dataBeanList) {
        mDataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_tickets_signin, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        MyTicketBean dataBean = mDataBeanList.get(position);
        holder.tvTicketName.setText(StringUtils.getString(dataBean.getCoupon_name()));
        // Only is_write 0 shows "未核销" in orange; any other value shows "已核销" in dark grey. Both
        // branches set text and colour, so a recycled row never keeps the previous ticket's
        // colour.
        if (dataBean.getIs_write() == 0) {
            holder.tvTicketState.setText("未核销");
            holder.tvTicketState.setTextColor(Color.parseColor("#F06430"));
        } else {
            holder.tvTicketState.setText("已核销");
            holder.tvTicketState.setTextColor(Color.parseColor("#333333"));
        }
        holder.tvTicketPrice.setText(dataBean.getCoupon_price());
        // Listeners are set on every bind and capture this bind's ticket. mOnClickListener is read
        // at click time, so a listener registered after binding still receives taps.
        holder.tvTicketCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Concatenating with an empty string turns aid into text; for example, aid 15
                    // is passed as "15".
                    mOnClickListener.onCode(dataBean.getAid() + "");
                }
            }
        });
        holder.tvTicketDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onDetail(dataBean.getCoupon_name(), dataBean.getOn_id() + "");
                }
            }
        });
    }

    /**
     * Holds one listener: a later call replaces it, and null makes both buttons do nothing.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_ticket)
        ImageView imgTicket;
        @BindView(R.id.tv_ticket_name)
        TextView tvTicketName;
        @BindView(R.id.tv_ticket_state)
        TextView tvTicketState;
        @BindView(R.id.tv_ticket_type)
        TextView tvTicketType;
        @BindView(R.id.tv_ticket_price)
        TextView tvTicketPrice;
        @BindView(R.id.v_view)
        View vView;
        @BindView(R.id.tv_ticket_code)
        TextView tvTicketCode;
        @BindView(R.id.tv_ticket_detail)
        TextView tvTicketDetail;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onCode receives the ticket's aid, while onDetail receives the coupon name and on_id;
     * onDetail's parameter named aid carries on_id.
     */
    public interface onClickListener {
        void onCode(String aid);
        void onDetail(String name,String aid);
    }
}
