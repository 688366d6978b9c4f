/*
 * Lists interest tags as tappable chips and collects the chosen tags' aid values, as strings, in
 * mListChosed, which getListChosed exposes. Binding derives the checked state, background and text
 * color from that list. A tap flips the radio button, restyles the chip, and adds or removes the
 * aid. The list starts empty and survives addList calls, so an aid picked earlier shows as chosen
 * if it appears again.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.InterestingTAGBean;

import java.util.ArrayList;
import java.util.List;

public class RegistInterestingAdapter extends RecyclerView.Adapter<RegistInterestingAdapter.MyHolder>{

    private Context mContext;
    private List<InterestingTAGBean> mBeanList;
    /**
     * Holds aid values as strings, so aid 7 is stored as "7", and contains and remove compare them
     * with equals.
     */
    private List<String> mListChosed = new ArrayList<>();

    public RegistInterestingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the tag list, keeping none of the earlier tags, and redraws all rows.
     */
    public void addList(List<InterestingTAGBean> beanList){
        this.mBeanList = beanList;
        notifyDataSetChanged();
    }

    public List<String> getListChosed() {
        return mListChosed;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_regist_intereting,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvRegistInterest.setText(mBeanList.get(position).getName());
        // A recycled row shows whether this tag is chosen, not the state of the tag it held before.
        boolean chosed = mListChosed.contains("" + mBeanList.get(position).getAid());
        // The radio button mirrors mListChosed here, which the click handler below relies on to
        // pick its branch.
        holder.rbRegistInterest.setChecked(chosed);
        holder.tvRegistInterest.setBackgroundResource(chosed ? R.drawable.shape_blue_circle_76abff : R.drawable.shape_white_border_circle_e0e0e0);
        holder.tvRegistInterest.setTextColor(mContext.getResources().getColor(chosed ? R.color.white : R.color.color_333333));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio button's state picks the branch, and each branch also sets the chip
                // style, so the style matches the state while the row is shown.
                if (holder.rbRegistInterest.isChecked()) {
                    holder.rbRegistInterest.setChecked(false);
                    holder.tvRegistInterest.setBackgroundResource(R.drawable.shape_white_border_circle_e0e0e0);
                    holder.tvRegistInterest.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    // remove(Object) drops only the first equal string in the list.
                    mListChosed.remove(""+mBeanList.get(position).getAid());
                }else {
                    holder.rbRegistInterest.setChecked(true);
                    holder.tvRegistInterest.setBackgroundResource(R.drawable.shape_blue_circle_76abff);
                    holder.tvRegistInterest.setTextColor(mContext.getResources().getColor(R.color.white));
                    // The aid is stored as a string so it matches the contains check in
                    // onBindViewHolder.
                    mListChosed.add(""+mBeanList.get(position).getAid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList == null ? 0 : mBeanList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_regist_interest)
        TextView tvRegistInterest;
        @BindView(R.id.rb_regist_interest)
        RadioButton rbRegistInterest;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
