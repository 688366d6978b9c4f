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
import com.ixvera.harness.bean.reponse.ManegerGroupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The manager console's group list. A tap reports the group id unchanged, with its name and
 * state, and the host opens the group chat.
 */
public class ChatGroupAdapter extends RecyclerView.Adapter<ChatGroupAdapter.MyHolder> {

    private Context mContext;
    /**
     * Never null, so the host can append a page to it before any data has arrived.
     */
    private List<ManegerGroupListBean.DataBean> mList = new ArrayList<>();
    private onClickListener onClickListener;

    public ChatGroupAdapter(Context context) {
        this.mContext = context;
    }

    public List<ManegerGroupListBean.DataBean> getList() {
        return mList;
    }

    /**
     * Replaces the contents with the given list, keeping that list itself: the host appends a page
     * to getList() and hands the same list back. Null shows no rows.
     */
    public void addList(List<ManegerGroupListBean.DataBean> list) {
        this.mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manager_group_chat, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ManegerGroupListBean.DataBean bean = mList.get(position);
        ImageUtils.getPic(bean.getAvatar(), holder.imgGroup, mContext, R.mipmap.ic_default_header);
        holder.tvName.setText(StringUtils.getString(bean.getGroup_name()));
        holder.tvState.setText(StringUtils.getString(bean.getState()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListener) {
                    onClickListener.onClick(bean.getGroup_id(), bean.getGroup_name(), bean.getState());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_group)
        ImageView imgGroup;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onClickListener {
        void onClick(String im_id, String name, String state);
    }
}
