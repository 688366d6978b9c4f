package com.ixvera.harness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.BlindDataListBean;
import com.ixvera.harness.bean.reponse.MyMarkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Member cards, two per row in the hosts' grids. It serves three lists: the general list
 * (addList), a date hall (addListHall) and the users I follow (addMarkList). The list set last is
 * the one shown. Every setter keeps the list it is given, because the hosts append a page to the
 * adapter's own list and hand that same list back; every getter is non-null from the start.
 */
public class DateHallAdapter extends RecyclerView.Adapter<DateHallAdapter.MyHolder> {

    private static final int TYPE_LIST = 0;
    private static final int TYPE_HALL = 1;
    private static final int TYPE_MARK = 2;

    private Context mContext;
    private List<BlindDataListBean.DataBean> mListBeans = new ArrayList<>();
    private List<BlindDataListBean.DataBean> hallBeanList = new ArrayList<>();
    private List<MyMarkBean> markBeanList = new ArrayList<>();
    private int type = TYPE_LIST;
    private onClickListener onClickListener;

    public DateHallAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public List<BlindDataListBean.DataBean> getListBeans() {
        return mListBeans;
    }

    /**
     * Shows the general list. Null shows no rows.
     */
    public void addList(List<BlindDataListBean.DataBean> list) {
        this.mListBeans = list == null ? new ArrayList<>() : list;
        type = TYPE_LIST;
        notifyDataSetChanged();
    }

    /**
     * Empties the general list. A fresh list is started, so a list handed in earlier is left as
     * it was.
     */
    public void clearList() {
        this.mListBeans = new ArrayList<>();
        type = TYPE_LIST;
        notifyDataSetChanged();
    }

    public List<BlindDataListBean.DataBean> getHallBeanList() {
        return hallBeanList;
    }

    public void addListHall(List<BlindDataListBean.DataBean> list) {
        this.hallBeanList = list == null ? new ArrayList<>() : list;
        type = TYPE_HALL;
        notifyDataSetChanged();
    }

    public List<MyMarkBean> getMarkBeanList() {
        return markBeanList;
    }

    public void addMarkList(List<MyMarkBean> list) {
        this.markBeanList = list == null ? new ArrayList<>() : list;
        type = TYPE_MARK;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_date_hall, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        int id;
        if (type == TYPE_MARK) {
            MyMarkBean bean = markBeanList.get(position);
            id = bean.getId();
            bindCard(holder, bean.getHead_img(), bean.getUser_name(), bean.getAge(), bean.getHeight(),
                    bean.getAddress(), bean.getCompany());
        } else {
            BlindDataListBean.DataBean bean = type == TYPE_HALL ? hallBeanList.get(position) : mListBeans.get(position);
            id = bean.getId();
            bindCard(holder, bean.getHead_img(), bean.getUser_name(), bean.getAge(), bean.getHeight(),
                    bean.getAddress(), bean.getCompany());
        }
        // The id is the user's id, sent as text: 42 becomes "42".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListener) {
                    onClickListener.onClick("" + id, holder.getAdapterPosition());
                }
            }
        });
    }

    private void bindCard(MyHolder holder, String headImg, String name, int age, int height, String address, String company) {
        ImageUtils.getPic(headImg, holder.imgHeader, mContext, R.mipmap.ic_default_wide);
        holder.tvName.setText(StringUtils.getStringDefault(name, "昵称"));
        // Age and height are 0 when unknown; "--" stands in for them. For example "25岁 · 170cm".
        holder.tvInfo.setText((age == 0 ? "--" : age + "岁") + " · " + (height == 0 ? "--" : height + "cm"));
        holder.tvAddress.setText(StringUtils.getStringDefault(address, "未知"));
        holder.tvCompany.setText(StringUtils.getStringDefault(company, "未知"));
    }

    @Override
    public int getItemCount() {
        switch (type) {
            case TYPE_HALL:
                return hallBeanList.size();
            case TYPE_MARK:
                return markBeanList.size();
            default:
                return mListBeans.size();
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        ImageView imgHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_company)
        TextView tvCompany;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * id is the user id as text; position is the tapped row.
     */
    public interface onClickListener {
        void onClick(String id, int position);
    }
}
