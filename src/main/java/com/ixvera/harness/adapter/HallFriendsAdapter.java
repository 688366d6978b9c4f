package com.ixvera.harness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.NewFriendsBean;
import com.ixvera.harness.ui.date.PersonDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal strip of people in a date hall. Friends carry a tag. A tap opens the person's
 * detail screen for this hall.
 */
public class HallFriendsAdapter extends RecyclerView.Adapter<HallFriendsAdapter.MyHolder> {

    private Context mContext;
    private List<NewFriendsBean.DataBean> mList;
    private String aid;

    public HallFriendsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The hall's activity id, passed on as the detail screen's aid extra.
     */
    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * Replaces the list and redraws every row. A null list shows no rows.
     */
    public void setList(List<NewFriendsBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hall_friend, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        NewFriendsBean.DataBean bean = mList.get(position);
        ImageUtils.getPic(bean.getHead_img(), holder.imgHeader, mContext, R.mipmap.ic_default_header);
        holder.tvName.setText(StringUtils.getStringDefault(bean.getRemark(), "昵称"));
        // Set in both branches, because a recycled row keeps the previous row's state.
        holder.tvFriend.setVisibility(bean.getIs_friend() == 1 ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets a JSON array with the one user id, for example ["42"],
                // with position 0 pointing at it.
                Intent intent = new Intent(mContext, PersonDetailActivity.class);
                List<String> mPeoples = new ArrayList<>();
                mPeoples.add("" + bean.getUser_id());
                intent.putExtra("id", new Gson().toJson(mPeoples));
                intent.putExtra("position", 0);
                intent.putExtra("aid", aid);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        ImageView imgHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_friend)
        TextView tvFriend;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
