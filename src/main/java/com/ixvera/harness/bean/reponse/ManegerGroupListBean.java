/*
 * Wraps a list of DataBean group entries and passes it through unchanged, so a list never set
 * reads null.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class ManegerGroupListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field, including group_id and state, is a String, so an unset one reads null rather
     * than 0 and any numeric use of group_id needs parsing first.
     */
    public static class DataBean {
        private String group_id;
        private String group_name;
        private String avatar;
        private String state;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
