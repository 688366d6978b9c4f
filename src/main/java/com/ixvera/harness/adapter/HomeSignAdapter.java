package com.ixvera.harness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.HomeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-up activities (is_big other than 0) on the home page, as picture cards with title, time and price. Each row holds two cards of the width the host
 * computes, so items 0 and 1 share row 0, items 2 and 3 row 1, and an odd last item leaves the
 * right card empty.
 */
public class HomeSignAdapter extends RecyclerView.Adapter<HomeSignAdapter.MyHolder> {

    private Context mContext;
    private int cardWidth;
    /**
     * Never null, so the host can append to it before the first page arrives.
     */
    private List<HomeListBean.DataBean> beanList = new ArrayList<>();
    private onClickListner onClickListner;

    public HomeSignAdapter(Context context, int cardWidth) {
        this.mContext = context;
        this.cardWidth = cardWidth;
    }

    public List<HomeListBean.DataBean> getBeanList() {
        return beanList;
    }

    /**
     * Replaces the contents, keeping the given list itself. Null shows no rows.
     */
    public void setList(List<HomeListBean.DataBean> list) {
        this.beanList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnClickListner(onClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_sign, parent, false);
        MyHolder holder = new MyHolder(view);
        // Both cards get the host's width, and their pictures the same height, so they are square.
        sizeCard(holder.llLeft, holder.imgLeft);
        sizeCard(holder.llRight, holder.imgRight);
        return holder;
    }

    private void sizeCard(View card, ImageView img) {
        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
        cardParams.width = cardWidth;
        card.setLayoutParams(cardParams);
        ViewGroup.LayoutParams imgParams = img.getLayoutParams();
        imgParams.height = cardWidth;
        img.setLayoutParams(imgParams);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        int left = position * 2;
        bindCard(left, holder.llLeft, holder.imgLeft, holder.tvTitleLeft, holder.tvTimeLeft, holder.tvPriceLeft);
        if (left + 1 < beanList.size()) {
            holder.llRight.setVisibility(View.VISIBLE);
            bindCard(left + 1, holder.llRight, holder.imgRight, holder.tvTitleRight, holder.tvTimeRight, holder.tvPriceRight);
        } else {
            // INVISIBLE keeps the left card at its width on a row of its own.
            holder.llRight.setVisibility(View.INVISIBLE);
            holder.llRight.setOnClickListener(null);
        }
    }

    private void bindCard(int index, LinearLayout card, ImageView img, TextView tvTitle, TextView tvTime, TextView tvThird) {
        HomeListBean.DataBean bean = beanList.get(index);
        ImageUtils.getPic(bean.getThumb(), img, mContext, R.mipmap.ic_default_wide);
        tvTitle.setText(StringUtils.getString(bean.getTitle()));
        tvTime.setText(StringUtils.getString(bean.getOpen_time()));
        // An empty price shows as "免费"; otherwise for example "￥99.00".
        tvThird.setText(StringUtils.isNullOrEmpty(bean.getPrice()) ? "免费" : "￥" + bean.getPrice());
        // The listener gets the item's index in the list, the activity id and its title.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListner) {
                    onClickListner.onClick(index, bean.getId(), bean.getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (beanList.size() + 1) / 2;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.tv_title_left)
        TextView tvTitleLeft;
        @BindView(R.id.tv_time_left)
        TextView tvTimeLeft;
        @BindView(R.id.tv_price_left)
        TextView tvPriceLeft;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.tv_title_right)
        TextView tvTitleRight;
        @BindView(R.id.tv_time_right)
        TextView tvTimeRight;
        @BindView(R.id.tv_price_right)
        TextView tvPriceRight;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * pos is the item's index in the list, id the activity id.
     */
    public interface onClickListner {
        void onClick(int pos, int id, String title);
    }
}
