/*
 * Holds one group-list row. MessageGroupListAdapter shows the name and the avatar, and group_id is
 * carried along without being displayed.
 */
package com.ixvera.harness.ui.chat.bean;

public class GroupListBean {

    private String group_id;
    private String group_name;
    private String avatar;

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
}
