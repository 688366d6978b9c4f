/*
 * Shows one row per interest group: a rounded name label colored from the group's data, and a
 * nested five-column grid of that group's options. Each nested InterestingPopDetailAdapter gets
 * the same chosedList instance and a listener that adds to or removes from it, so picks from every
 * group land in one shared list that getChosedList returns. getItemCount reports zero until
 * setList supplies a list.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.InterestingPopBean;

import java.util.ArrayList;
import java.util.List;

public class InterestingPopAdapter extends RecyclerView.Adapter<InterestingPopAdapter.MyHolder>{

    private Context mContext;
    private List<InterestingPopBean> mList;
    /**
     * Holds selections across all groups and starts empty. Each nested adapter gets it by
     * reference, so replacing it through setChosedList only reaches nested adapters bound
     * afterward, which the notify call there forces.
     */
    private List<InterestingPopBean.ListBean> chosedList = new ArrayList<>();

    public InterestingPopAdapter(Context context){
        this.mContext = context;
    }

    public List<InterestingPopBean> getList() {
        return mList;
    }

    /**
     * Stores the list without a notify call, so rows change only when a later notify runs, such as
     * the one in setChosedList.
     */
    public void setList(List<InterestingPopBean> mList) {
        this.mList = mList;
    }

    public List<InterestingPopBean.ListBean> getChosedList() {
        return chosedList;
    }

    public void setChosedList(List<InterestingPopBean.ListBean> chosedList) {
        this.chosedList = chosedList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interest_pop,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // A new drawable is built on every bind because each group has its own color.
        // Color.parseColor throws IllegalArgumentException if getColor returns a string it cannot
        // parse, such as an empty one.
        GradientDrawable gradientDrawable = new GradientDrawable();

        //设置4个角的弧度
        gradientDrawable.setCornerRadius(90);

        //设置填充色
        gradientDrawable.setColor(Color.parseColor(mList.get(position).getColor()));

        //给当前对象设置背景
        holder.tvTypeName.setBackgroundDrawable(gradientDrawable);

        holder.tvTypeName.setText(mList.get(position).getName());

        // Uses five columns, so a group with 12 options lays out as rows of 5, 5 and 2. A fresh
        // layout manager and child adapter are made on every bind of this row.
        holder.recInterePop.setLayoutManager(new GridLayoutManager(mContext,5));
        InterestingPopDetailAdapter adapter = new InterestingPopDetailAdapter(mContext);

        // The listener reads this adapter's chosedList field when it runs, so it edits whichever
        // list is current at tap time.
        adapter.setOnClickListener(new InterestingPopDetailAdapter.onClickListener() {
            @Override
            public void addBean(InterestingPopBean.ListBean bean) {
                chosedList.add(bean);
            }

            @Override
            public void removeBean(InterestingPopBean.ListBean bean) {
                // Walks backward so that removing index i does not shift entries still to be
                // checked. Every entry with the same name is removed; for example, names [a, b, a]
                // minus a leaves [b].
                for (int i = chosedList.size() - 1; i >= 0; i--) {
                    if (chosedList.get(i).getName().equals(bean.getName())){
                        chosedList.remove(i);
                    }
                }
            }
        });

        holder.recInterePop.setAdapter(adapter);

        // Runs after setAdapter. The child checks each option whose name matches an entry in
        // chosedList.
        adapter.setListBeans(mList.get(position).getList(),chosedList);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.rec_intere_pop)
        RecyclerView recInterePop;

        public MyHolder(View view) {
            super(view);
            // Fills tvTypeName and recInterePop, and must run before onBindViewHolder touches
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
