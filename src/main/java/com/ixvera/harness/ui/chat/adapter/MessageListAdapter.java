package com.ixvera.harness.ui.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.ui.chat.bean.MesagelistBean;

/**
 * One row per friend: avatar, name, age, education, place and company, with a delete button at
 * the end. The avatar, the delete button and the row itself go to the child-click listener.
 */
public class MessageListAdapter extends BaseQuickAdapter<MesagelistBean, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.item_message_list);
        addChildClickViewIds(R.id.img_user, R.id.btn_delete, R.id.rl_rootview);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesagelistBean item) {
        ImageView imgUser = helper.getView(R.id.img_user);
        ImageUtils.getPic(item.getAvatar(), imgUser, getContext(), R.mipmap.ic_default_header);
        helper.setText(R.id.tv_name, StringUtils.getStringDefault(item.getName(), "昵称"));
        // The host already turns the age into "25岁" or "--".
        helper.setText(R.id.tv_age, StringUtils.getString(item.getAge()));
        helper.setText(R.id.tv_work, StringUtils.getString(item.getWork()));
        helper.setText(R.id.tv_address, StringUtils.getString(item.getAdress()));
        helper.setText(R.id.tv_introduce, StringUtils.getString(item.getIntroduce()));
    }
}
