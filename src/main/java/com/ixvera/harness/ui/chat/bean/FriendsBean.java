/*
 * Carries one friend's profile as plain fields with getters and setters: two id strings, avatar,
 * remark, education, address, company, a numeric age and a user type.
 */
package com.ixvera.harness.ui.chat.bean;

public class FriendsBean {

    /**
     * Two separate id strings are kept, and nothing in this class links or converts one to the
     * other.
     */
    private String tencent_id;
    private String im_id;
    private String head_img;
    private String remark;
    private String education;
    private String address;
    private String company;
    /**
     * Age is a raw int here and reads 0 when never set, unlike MesagelistBean, which holds age as
     * text.
     */
    private int age;
    /**
     * Kept as a raw int; this class gives its values no meaning.
     */
    private int user_type;

    public String getTencent_id() {
        return tencent_id;
    }

    public void setTencent_id(String tencent_id) {
        this.tencent_id = tencent_id;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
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

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
