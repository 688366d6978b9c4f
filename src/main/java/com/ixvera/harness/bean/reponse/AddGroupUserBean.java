/*
 * Carries four text values, including im_id and state, with no checks or conversion: each setter
 * stores its argument as given and each getter returns it, so any field never set reads as null.
 */
package com.ixvera.harness.bean.reponse;

public class AddGroupUserBean {

    private String im_id;
    private String user_name;
    private String head_img;
    private String state;

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
