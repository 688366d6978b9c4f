/*
 * Describes a group: its note, thumbnail, name, description, admin id and member list. Each member
 * is a nested UsersBean. AllGroupMemberBean.DataBean extends UsersBean, so the same member shape
 * serves both the group detail and the member-list response.
 */
package com.ixvera.harness.ui.chat.bean;

import java.util.List;

public class GroupBean {

    private String note;
    private String thumb;
    private String group_name;
    private String desc;
    /**
     * Kept as a string with no link to the member list inside this class.
     */
    private String admin_id;
    /**
     * Stays null until set, so callers must check before iterating.
     */
    private List<UsersBean> users;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * A single member entry. Any field added or renamed here also changes
     * AllGroupMemberBean.DataBean, which inherits it.
     */
    public static class UsersBean {
        private String tencent_id;
        private String head_img;
        private String user_name;
        /**
         * A raw int with no meaning assigned in this class.
         */
        private int user_type;
        /**
         * An int flag that defaults to 0 when unset; its other values are not interpreted here.
         */
        private int is_mute;

        public String getTencent_id() {
            return tencent_id;
        }

        public void setTencent_id(String tencent_id) {
            this.tencent_id = tencent_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getIs_mute() {
            return is_mute;
        }

        public void setIs_mute(int is_mute) {
            this.is_mute = is_mute;
        }
    }
}
