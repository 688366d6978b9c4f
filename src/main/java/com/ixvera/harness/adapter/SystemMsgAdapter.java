/*
 * Shows system messages in a RecyclerView. setList replaces the data and redraws,
 * onCreateViewHolder inflates item_system_msg rows, and onBindViewHolder fills title, description
 * and time. It also wires a row click that opens a screen chosen by the message's type, and an
 * expand/collapse toggle for the description. Expansion state lives in expandedPositions, which
 * every bind and toggle click shares, so it survives view recycling.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.SystemMsgListBean;
import com.ixvera.harness.ui.date.NewFriendsActivity;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.ixvera.harness.ui.mine.activity.MyTicketActivity;
import com.ixvera.harness.ui.mine.activity.SystemMsgDetailActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.MyHolder> {
    private Context mContext;
    /**
     * Held by reference as passed to setList; while null, getItemCount reports zero rows.
     */
    private List<SystemMsgListBean.DataBean> list;
    // Positions (as strings) of items whose content is expanded
    private List<String> expandedPositions = new ArrayList<>();

    public List<SystemMsgListBean.DataBean> getList() {
        return list;
    }

    public void setList(List<SystemMsgListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SystemMsgAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_msg, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final SystemMsgListBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getDesc());
        // Concatenating with an empty string turns the creation time into text whatever its type.
        // Were it an int, setText would otherwise read it as a string resource id.
        holder.tvTime.setText(bean.getCreate_time() + "");
        // The listener is replaced on every bind and captures this bind's bean, so a recycled row
        // opens the message it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message type 3 opens the detail screen with title and full content as extras;
                // any other type is routed by type_status instead.
                if (bean.getMsg_type() == 3) {
                    Intent intent = new Intent(mContext, SystemMsgDetailActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("content", bean.getContent());
                    mContext.startActivity(intent);
                } else {
                    switch (bean.getType_status()) {
                        case 0:
                            // Status 0 opens a person's detail page. The user id is wrapped in a
                            // one-element list and sent as JSON under "id", with position 0
                            // pointing at that single entry; for example, user 42 is sent as
                            // ["42"].
                            Intent intent = new Intent(mContext, PersonDetailActivity.class);
                            List<String> list = new ArrayList<>();
                            list.add(bean.getUser_id() + "");
                            intent.putExtra("id", new Gson().toJson(list));
                            intent.putExtra("position", 0);
                            mContext.startActivity(intent);
                            break;
                        case 1:
                            // Status 1 opens the ticket screen with the coupon id as a string,
                            // status 2 opens the new-friends screen, and any other status does
                            // nothing.
                            Intent intent1 = new Intent(mContext, MyTicketActivity.class);
                            intent1.putExtra("mCouponId", String.valueOf(bean.getCoupon_id()));
                            mContext.startActivity(intent1);
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, NewFriendsActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Type 1 hides the toggle, but its content still gets the line limit set below.
        if (bean.getMsg_type() == 1) {
            holder.tvShow.setVisibility(View.GONE);
        } else {
            holder.tvShow.setVisibility(View.VISIBLE);
        }

        // Expanded state is read from expandedPositions, not from the recycled holder, so reused views
        // show the right line count; 100 lines stands for expanded, 2 for collapsed.
        if (expandedPositions.contains("" + position)) {
            holder.tvContent.setMaxLines(100);
            holder.tvShow.setText("收起");
        } else {
            holder.tvContent.setMaxLines(2);
            holder.tvShow.setText("展开");
        }

        holder.tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle label doubles as the current state: "展开" means the row is collapsed
                // now, so a click expands it and records the position. notifyDataSetChanged then
                // rebinds every row from expandedPositions.
                if ("展开".equals(holder.tvShow.getText().toString())) {
                    holder.tvContent.setMaxLines(100);
                    holder.tvShow.setText("收起");
                    expandedPositions.add("" + position);
                    notifyDataSetChanged();
                } else {
                    holder.tvContent.setMaxLines(2);
                    holder.tvShow.setText("展开");
                    // Passing a String selects remove(Object), so the matching entry is dropped
                    // instead of the element at that index.
                    expandedPositions.remove("" + position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are package-visible so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_show)
        TextView tvShow;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickListener {
        void onDetail();
    }
}
