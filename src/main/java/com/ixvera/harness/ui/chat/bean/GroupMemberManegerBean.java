/*
 * Holds one member's profile for a selectable member list. The checked flag lives on the bean
 * itself, next to the avatar, name, address, education, company and age.
 */
package com.ixvera.harness.ui.chat.bean;

public class GroupMemberManegerBean {

    private String head_img;
    private String user_name;
    private String address;
    private String education;
    private String company;
    /**
     * A raw int that reads 0 when never set.
     */
    private int age;
    /**
     * Selection state is stored on the bean. Freshly created beans start unchecked, so picks do
     * not survive a reload that builds new objects.
     */
    private boolean checked;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
