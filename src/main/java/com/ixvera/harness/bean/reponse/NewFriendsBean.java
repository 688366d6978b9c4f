/*
 * Carries a list of DataBean records, each with two int ids, an int is_friend, and head_img and
 * remark text, behind plain getters and setters with no validation.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class NewFriendsBean {

    /**
     * Stays null until setData runs; getData returns this same list object, so edits made through
     * it change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private int user_id;
        /**
         * An int, not a boolean, so any value can be stored; nothing here limits it.
         */
        private int is_friend;
        private String head_img;
        private String remark;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
