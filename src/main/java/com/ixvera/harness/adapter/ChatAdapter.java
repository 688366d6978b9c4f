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
import com.ixvera.harness.bean.reponse.AddGroupUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The manager console's user list. A tap reports the user's bare id, name and state, and the host
 * opens the chat.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyHolder> {

    private Context mContext;
    /**
     * Never null, so the host can append a page to it before any data has arrived.
     */
    private List<AddGroupUserBean> addGroupUserBeanList = new ArrayList<>();
    private onClickListener onClickListener;

    public ChatAdapter(Context context) {
        this.mContext = context;
    }

    public List<AddGroupUserBean> getAddGroupUserBeanList() {
        return addGroupUserBeanList;
    }

    /**
     * Keeps the given list itself, since the host appends a page to getAddGroupUserBeanList() and
     * hands that same list back. A null list (a failed parse) shows no rows.
     */
    public void setAddGroupUserBeanList(List<AddGroupUserBean> addGroupUserBeanList) {
        this.addGroupUserBeanList = addGroupUserBeanList == null ? new ArrayList<>() : addGroupUserBeanList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manager_user, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        AddGroupUserBean bean = addGroupUserBeanList.get(position);
        ImageUtils.getPic(bean.getHead_img(), holder.imgHeader, mContext, R.mipmap.ic_default_header);
        holder.tvName.setText(StringUtils.getStringDefault(bean.getUser_name(), "昵称"));
        holder.tvState.setText(StringUtils.getString(bean.getState()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // im_id is the bare user id; the host adds the IM prefix.
                if (null != onClickListener) {
                    onClickListener.onClick(bean.getIm_id(), bean.getUser_name(), bean.getState());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addGroupUserBeanList == null ? 0 : addGroupUserBeanList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        ImageView imgHeader;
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
