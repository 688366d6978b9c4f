/*
 * Carries one entry with an int user_id and two text fields; setters store values unchanged, so an
 * unset user_id reads as 0 and unset text as null.
 */
package com.ixvera.harness.bean.reponse;

public class AddFriendsBean {

    private int user_id;
    private String remark;//备注名
    private String head_img;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
