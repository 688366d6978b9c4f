package com.ixvera.harness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.harness.R;
import com.ixvera.harness.ui.mine.bean.UserInfoBean;

import java.util.List;

/**
 * Shows a user's interests as round chips, each in the colour the server gives it.
 */
public class InterestingAdapter extends RecyclerView.Adapter<InterestingAdapter.MyHolder> {

    private Context mContext;
    private List<UserInfoBean.InterestBean> mList;

    public InterestingAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list and redraws every chip. A null list shows none.
     */
    public void setListData(List<UserInfoBean.InterestBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interest_show, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        UserInfoBean.InterestBean bean = mList.get(position);
        // A new drawable per bind, so chips never share one background object.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(90);
        // A missing or malformed colour such as "" or "blue7" falls back to the app's blue.
        int color;
        try {
            color = Color.parseColor(bean.getColor());
        } catch (RuntimeException e) {
            color = Color.parseColor("#76ABFF");
        }
        gradientDrawable.setColor(color);
        holder.tvInterest.setBackground(gradientDrawable);
        holder.tvInterest.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_interest)
        TextView tvInterest;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
