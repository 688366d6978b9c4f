package com.ixvera.harness.ui.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.ui.chat.bean.GroupListBean;

/**
 * One row per group: avatar and name, with a delete button at the end. The avatar, the delete
 * button and the row itself go to the child-click listener.
 */
public class MessageGroupListAdapter extends BaseQuickAdapter<GroupListBean, BaseViewHolder> {

    public MessageGroupListAdapter() {
        super(R.layout.item_message_group);
        addChildClickViewIds(R.id.img_group, R.id.btn_delete, R.id.rl_rootview);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
        ImageView imgGroup = helper.getView(R.id.img_group);
        ImageUtils.getPic(item.getAvatar(), imgGroup, getContext(), R.mipmap.ic_default_header);
        helper.setText(R.id.tv_group_name, StringUtils.getString(item.getGroup_name()));
    }
}
