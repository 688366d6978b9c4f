/*
 * Lists friend requests from NewFriendsBean data. Each row shows the avatar, the remark and a
 * status: accepted entries show the added text and hide the agree and refuse buttons, while the
 * rest show both. Tapping the row opens PersonDetailActivity for that user. Agree and refuse pass
 * the request id, as a string, to an optional listener that the owner sets with
 * setOnClickListener.
 */
package com.ixvera.harness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.bean.reponse.NewFriendsBean;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewFriendAdapter extends RecyclerView.Adapter<NewFriendAdapter.MyHolder>{

    private Context context;
    private List<NewFriendsBean.DataBean> list;
    private onClickListener onClickListener;

    public NewFriendAdapter(Context context){
        this.context = context;
    }

    public List<NewFriendsBean.DataBean> getList() {
        return list;
    }

    /**
     * Replaces the rows and redraws all of them; null shows an empty list.
     */
    public void setList(List<NewFriendsBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_friends,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        NewFriendsBean.DataBean bean = list.get(position);
        // Only is_friend == 1 counts as added, and any other value, such as 0, shows the request
        // with both buttons. Visibility is set in both branches because holders are reused between
        // rows.
        if (bean.getIs_friend() == 1){
            holder.tvInfo.setText("已添加");

            holder.tvAgree.setVisibility(View.GONE);
            holder.tvRefuse.setVisibility(View.GONE);
        }else {
            holder.tvInfo.setText("请求加您为好友");

            holder.tvAgree.setVisibility(View.VISIBLE);
            holder.tvRefuse.setVisibility(View.VISIBLE);
        }


        // Passes ic_default_header as the default image for head_img. The name comes from the
        // remark, with a fixed default nickname passed to getStringDefault.
        ImageUtils.getPic(bean.getHead_img(), holder.imgGroup,context,R.mipmap.ic_default_header);
        holder.tvName.setText(StringUtils.getStringDefault(bean.getRemark(),"昵称"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id extra is a JSON array holding one user id, so user_id 42 becomes ["42"],
                // and position 0 points at that single entry. addFriendID carries the request id,
                // not the user id, and addFriend is passed as true.
                Intent intent = new Intent(context, PersonDetailActivity.class);
                List<String> mPeoples = new ArrayList<>();
                mPeoples.add("" + bean.getUser_id());
                intent.putExtra("id", new Gson().toJson(mPeoples));
                intent.putExtra("position", 0);
                intent.putExtra("addFriendID", "" + bean.getId());
                intent.putExtra("addFriend", true);
                context.startActivity(intent);
            }
        });

        holder.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on agree or refuse do nothing until a listener is set.
                if (null != onClickListener){
                    onClickListener.onAgree("" + bean.getId());
                }
            }
        });

        holder.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListener){
                    onClickListener.onRefuse("" + bean.getId());
                }
            }
        });
    }

    /**
     * Can be called before or after setList, because each click reads the field when it fires.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_group)
        ImageView imgGroup;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        @BindView(R.id.tv_refuse)
        TextView tvRefuse;
        @BindView(R.id.rl_rootview)
        RelativeLayout rlRootview;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive the request id, not the user id, as a decimal string.
     */
    public interface onClickListener{
        void onAgree(String id);
        void onRefuse(String id);
    }
}
