/*
 * Lists one group's options as radio buttons and reports each tap to a listener as an add or a
 * remove. At bind time, checked state comes from matching names against mListChosed. Later taps
 * flip the button directly and leave list updates to the listener. setListBeans and
 * setOnClickListener are both needed before rows are tapped, since binding reads mListChosed and a
 * tap calls mOnClickListener directly.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.InterestingPopBean;

import java.util.List;

public class InterestingPopDetailAdapter extends RecyclerView.Adapter<InterestingPopDetailAdapter.MyHolder>{

    private Context mContext;
    private List<InterestingPopBean.ListBean> mListBeans;
    /**
     * Holds the names already chosen, by reference. Edits the listener makes to the same list show
     * on the next bind.
     */
    private List<InterestingPopBean.ListBean> mListChosed;
    private onClickListener mOnClickListener;

    public InterestingPopDetailAdapter(Context context){
        this.mContext = context;
    }

    public List<InterestingPopBean.ListBean> getListBeans() {
        return mListBeans;
    }

    /**
     * Takes both lists together, so the chosen set is in place before the notify triggers binding.
     */
    public void setListBeans(List<InterestingPopBean.ListBean> mListBeans,List<InterestingPopBean.ListBean> mListChosed) {
        this.mListBeans = mListBeans;
        this.mListChosed = mListChosed;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interesting_pop_detail,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Matching is by name, not identity: an option counts as chosen if any entry in
        // mListChosed has an equal name. A null name in either list would throw here.
        boolean isChosen = false;
        for (int i = 0; i < mListChosed.size(); i++) {
            if (mListChosed.get(i).getName().equals(mListBeans.get(position).getName())){
                isChosen = true;
            }
        }
        if (isChosen){
            holder.rbtButton.setChecked(true);
        } else {
            holder.rbtButton.setChecked(false);
        }

        holder.rbtButton.setText(mListBeans.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's current state decides the direction, so a click anywhere on the row
                // toggles it, and the listener receives the option bean for this row.
                if (holder.rbtButton.isChecked()) {
                    holder.rbtButton.setChecked(false);
                    mOnClickListener.removeBean(mListBeans.get(position));
                }else {
                    holder.rbtButton.setChecked(true);
                    mOnClickListener.addBean(mListBeans.get(position));
                }
            }
        });
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return mListBeans == null ? 0 : mListBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rbt_button)
        RadioButton rbtButton;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The caller implements this to keep its chosen list in step with taps: addBean on check,
     * removeBean on uncheck.
     */
    public interface onClickListener{
        void addBean(InterestingPopBean.ListBean bean);
        void removeBean(InterestingPopBean.ListBean bean);
    }
}
