/*
 * Draws the group-detail grid from GroupBean users, then adds two trailing tiles that remove or
 * add members. getView fills member cells with avatar, name, role label and a mute icon. The icon
 * appears only when the current user's id equals admin_id and the member's user_type is neither 1
 * nor 2. The two tiles show only to that admin. Avatar taps, including taps on the tiles, reach
 * MyOnItemClickListener.itemOnclick with their position, and icon taps reach muteOnclick.
 */
package com.ixvera.harness.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.harness.MyApplication;
import com.ixvera.harness.R;
import com.ixvera.harness.ui.chat.bean.GroupBean;

import java.util.List;

public class GroupChatAdapter extends BaseAdapter {

    private List<GroupBean.UsersBean> mList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Set it through setMyOnItemClickListener before the grid can be tapped; both handlers call it
     * without checking.
     */
    MyOnItemClickListener onItemClickListener;
    /**
     * Compared with the current user's id to show the admin-only mute icon and the two tiles.
     */
    private String admin_id;


    public GroupChatAdapter(Context mContext, List<GroupBean.UsersBean> mList,String admin_id) {
        this.mContext = mContext;
        this.mList = mList;
        this.admin_id = admin_id;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        // Two extra cells follow the members. For example, 3 members give a count of 5, with
        // positions 3 and 4 being the remove and add tiles. A null list reports no cells, so
        // getView never reads it.
        return mList == null ? 0 : mList.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Works only for member positions; the two trailing tiles have no backing item.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell and ignores convertView.
        convertView = inflater.inflate(R.layout.item_group_chat_detail, parent, false);
        ImageView ivHeader = convertView.findViewById(R.id.riv_header);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvMemberStatus = convertView.findViewById(R.id.tv_member_status);
        ImageView ivForbidden = convertView.findViewById(R.id.iv_forbidden);
        if (position < mList.size()) {
            ImageUtils.getPic(mList.get(position).getHead_img(), ivHeader, mContext);
            tvName.setText(mList.get(position).getUser_name());
            tvName.setVisibility(View.VISIBLE);
            // User type 1 gets the 老师 label and type 2 gets 管理员; other members have no label.
            if (mList.get(position).getUser_type() == 1){
                tvMemberStatus.setText("老师");
                tvMemberStatus.setVisibility(View.VISIBLE);
                ivForbidden.setVisibility(View.GONE);

            }else if (mList.get(position).getUser_type() == 2){
                tvMemberStatus.setText("管理员");
                tvMemberStatus.setVisibility(View.VISIBLE);
                ivForbidden.setVisibility(View.GONE);
            }else {
                tvMemberStatus.setVisibility(View.GONE);
                ivForbidden.setVisibility(View.VISIBLE);
            }
            // These checks set the final icon visibility and override the branch above: only the
            // admin sees the icon, and only on members of types other than 1 and 2.
            if (MyApplication.mPreferenceProvider.getUId().equals(admin_id)){
                if (mList.get(position).getUser_type() == 1){

                    ivForbidden.setVisibility(View.GONE);
                }else if (mList.get(position).getUser_type() == 2){

                    ivForbidden.setVisibility(View.GONE);

                }else {
                    ivForbidden.setVisibility(View.VISIBLE);
                }
            }else{
                ivForbidden.setVisibility(View.GONE);
            }

            // Unlike the full member list, this grid always uses the icon for mute state: is_mute
            // 0 shows the normal-voice image.
            if (mList.get(position).getIs_mute() == 0) {
                ivForbidden.setImageResource(R.mipmap.normal_voice_icon);
            } else {
                ivForbidden.setImageResource(R.mipmap.forbidden_words_icon);
            }
        } else if (position == mList.size()) {
            ivHeader.setImageResource(R.mipmap.group_jian);
            tvName.setVisibility(View.INVISIBLE);
            ivForbidden.setVisibility(View.GONE);
            if (MyApplication.mPreferenceProvider.getUId().equals(admin_id)){
                ivHeader.setVisibility(View.VISIBLE);
            }else{
                ivHeader.setVisibility(View.GONE);
            }
        } else {
            ivForbidden.setVisibility(View.GONE);
            ivHeader.setImageResource(R.mipmap.group_add);
            tvName.setVisibility(View.INVISIBLE);
            if (MyApplication.mPreferenceProvider.getUId().equals(admin_id)){
                ivHeader.setVisibility(View.VISIBLE);
            }else{
                ivHeader.setVisibility(View.GONE);
            }
        }
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tile taps also come here, so the listener tells tiles apart by position; a
                // position at or past the list size is a tile.
                onItemClickListener.itemOnclick(position, mList);
            }
        });
        ivForbidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only member cells can show this icon, so muteOnclick receives a member position.
                onItemClickListener.muteOnclick(position, mList);
            }
        });

        return convertView;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface MyOnItemClickListener {

        void itemOnclick(int position,  List<GroupBean.UsersBean> list);
        void muteOnclick(int position,  List<GroupBean.UsersBean> list);

    }
}
