/*
 * Binds the blocked-user rows into item_black_friend views. setList keeps the caller's list and
 * redraws every row. onBindViewHolder fills each row's avatar and name by position. The take-out
 * tap reaches whichever listener was set last, because the listener field is read at tap time
 * rather than at bind time.
 */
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
import com.ixvera.harness.bean.reponse.NewFriendsBean;

import java.util.List;

/**
 * Lists the blocked users. Each row has a take-out button that reports the row's user id to the
 * host.
 */
public class BlackFriendAdapter extends RecyclerView.Adapter<BlackFriendAdapter.MyHolder> {

    private Context mContext;
    /**
     * Null until setList is called, and getItemCount then reports 0, so onBindViewHolder never
     * reads it. The caller's list is stored as is, so later edits to it show only after another
     * notify.
     */
    private List<NewFriendsBean.DataBean> mList;
    private onClickListener onClickListener;

    public BlackFriendAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<NewFriendsBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_black_friend, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Row data comes from the list at bind time, while the click handler keeps this same bean,
        // so a tap reports the user shown in that row.
        NewFriendsBean.DataBean bean = mList.get(position);
        // An empty avatar URL, or the text "null", shows the default header instead of loading. A
        // finishing or destroyed activity context skips the row's image entirely.
        ImageUtils.getPic(bean.getHead_img(), holder.imgHeader, mContext, R.mipmap.ic_default_header);
        // A blank remark, or the text "null", shows the placeholder nickname.
        holder.tvName.setText(StringUtils.getStringDefault(bean.getRemark(), "昵称"));
        // The user id goes out as text, so user_id 42 becomes "42".
        holder.tvTakeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListener) {
                    // With no listener set, the tap does nothing.
                    onClickListener.onTakeOut("" + bean.getUser_id());
                }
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
        @BindView(R.id.tv_take_out)
        TextView tvTakeOut;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The host implements this to take a user off the black list.
     */
    public interface onClickListener {
        void onTakeOut(String user_id);
    }
}
