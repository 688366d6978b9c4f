package com.ixvera.harness.ui.chat.bean;

import java.util.List;

public class AllGroupMemberBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A member as the group detail lists them. */
    public static class DataBean extends GroupBean.UsersBean {
    }
}
