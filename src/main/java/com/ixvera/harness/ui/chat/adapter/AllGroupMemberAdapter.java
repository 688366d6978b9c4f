/*
 * Builds a grid cell for each group member in an AllGroupMemberBean list: avatar, name, a role
 * label and an action icon. getView decides from the member's user_type, from whether the current
 * user's id equals admind_id, and from the adapter's type. Together these settle whether the
 * action icon appears and whether it shows mute state or delete. Taps on the avatar or the icon go
 * to the registered MyOnItemClickListener with the position and the list that backs the grid.
 * remove deletes from that same list and redraws the grid.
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
import com.ixvera.harness.ui.chat.bean.AllGroupMemberBean;

import java.util.List;

public class AllGroupMemberAdapter extends BaseAdapter {

    private List<AllGroupMemberBean.DataBean> mList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Must be set through setMyOnItemClickListener before any tap, because both click handlers
     * call it directly.
     */
    MyOnItemClickListener onItemClickListener;
    /**
     * Id of the group admin; it is compared with the current user's id to decide which controls
     * appear.
     */
    private String admind_id;
    /**
     * 1 makes the action icon show mute state; any other value makes it a delete icon.
     */
    private int type;


    public AllGroupMemberAdapter(Context mContext, List<AllGroupMemberBean.DataBean> mList,String admind_id, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type= type;
        this.admind_id = admind_id;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        // A null list reports no cells, so getView never reads it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call, so nothing is carried over from a recycled view.
        convertView = inflater.inflate(R.layout.item_group_chat_detail, parent, false);
        ImageView ivHeader = convertView.findViewById(R.id.riv_header);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvMemberStatus = convertView.findViewById(R.id.tv_member_status);
        ImageView ivForbidden = convertView.findViewById(R.id.iv_forbidden);

        if (position < mList.size()) {
            ImageUtils.getPic(mList.get(position).getHead_img(), ivHeader, mContext);
            tvName.setText(mList.get(position).getUser_name());
            tvName.setVisibility(View.VISIBLE);
            // Type 1 members are labelled 老师 and type 2 members 管理员; other members get no label.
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
            // This block decides the icon's final visibility. The icon shows only when the current
            // user is the admin and the member is neither type 1 nor type 2. For example, the
            // admin viewing a type-0 member sees it, but a non-admin never does.
            if (MyApplication.mPreferenceProvider.getUId().equals(admind_id)){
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
            // With type 1, is_mute 0 shows the normal-voice icon and any other value shows the
            // muted icon.
            if (type == 1){
                if (mList.get(position).getIs_mute() == 0) {
                    ivForbidden.setImageResource(R.mipmap.normal_voice_icon);
                } else {
                    ivForbidden.setImageResource(R.mipmap.forbidden_words_icon);


                }
            }else{
                ivForbidden.setImageResource(R.mipmap.member_delete_icon);
            }
        } else if (position == mList.size()) {
            ivHeader.setImageResource(R.mipmap.group_jian);
            tvName.setVisibility(View.INVISIBLE);
            ivForbidden.setVisibility(View.GONE);
            if (MyApplication.mPreferenceProvider.getUId().equals(admind_id)){
                ivHeader.setVisibility(View.VISIBLE);
            }else{
                ivHeader.setVisibility(View.GONE);
            }
        } else {
            ivForbidden.setVisibility(View.GONE);
            ivHeader.setImageResource(R.mipmap.group_add);
            tvName.setVisibility(View.INVISIBLE);
            if (MyApplication.mPreferenceProvider.getUId().equals(admind_id)){
                ivHeader.setVisibility(View.VISIBLE);
            }else{
                ivHeader.setVisibility(View.GONE);
            }
        }
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the cell is drawn, so the listener gets the index
                // this cell had at that time.
                onItemClickListener.itemOnclick(position, mList);
            }
        });
        ivForbidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also passes type, so the listener can tell a mute toggle from a member removal.
                onItemClickListener.removeMemberOnclick(position, mList,type);
            }
        });

        return convertView;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface MyOnItemClickListener {

        void itemOnclick(int position,  List<AllGroupMemberBean.DataBean> list);
        void removeMemberOnclick(int position,  List<AllGroupMemberBean.DataBean> list,int type);

    }

    /**
     * Removes the member from the shared list and redraws, so the cells after it are rebuilt with
     * new positions.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();

    }

}
