/*
 * Shows one selectable row for each GroupMemberManegerBean: avatar, name, address, education, age,
 * company and a checkbox image that follows isChecked. Taps anywhere on the row's root view come
 * in through BaseQuickAdapter's child-click listener.
 */
package com.ixvera.harness.ui.chat.adapter;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.harness.R;
import com.ixvera.harness.ui.chat.bean.GroupMemberManegerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupMemberManegerAdapter extends BaseQuickAdapter<GroupMemberManegerBean, BaseViewHolder> {


    public GroupMemberManegerAdapter() {
        super(R.layout.item_maneger_group);
        this.addChildClickViewIds(R.id.rl_rootview);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupMemberManegerBean groupMemberManegerBean) {
        // A null item skips all binding, so the row keeps whatever the reused holder showed
        // before.
        if (groupMemberManegerBean != null){
            RoundedImageView riv_image = baseViewHolder.getView(R.id.img_user);
            ImageUtils.getPic(groupMemberManegerBean.getHead_img(),riv_image,getContext());
            baseViewHolder.setText(R.id.tv_name,groupMemberManegerBean.getUser_name())
                    .setText(R.id.tv_address,groupMemberManegerBean.getAddress())
                    .setText(R.id.tv_education,groupMemberManegerBean.getEducation())
                    .setText(R.id.tv_age,groupMemberManegerBean.getAge() == 0 ? "--" : groupMemberManegerBean.getAge()+"岁")
                    .setText(R.id.tv_company,groupMemberManegerBean.getCompany());
            // The check image follows isChecked, so after toggling a bean, that row must be
            // redrawn to show the change.
            if (groupMemberManegerBean.isChecked()){
                baseViewHolder.setImageResource(R.id.iv_check,R.mipmap.check_box_true);
            }else{
                baseViewHolder.setImageResource(R.id.iv_check,R.mipmap.icon_select_no);
            }
        }
    }
}
