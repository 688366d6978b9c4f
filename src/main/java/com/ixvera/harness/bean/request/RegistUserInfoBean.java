/*
 * Holds sixteen String fields behind plain getters and setters, with no conversion, defaults or
 * checks, so every value stays null until its setter runs.
 */
package com.ixvera.harness.bean.request;

public class RegistUserInfoBean {

    /**
     * Stored as given text; no date format is parsed or checked, so any string is accepted.
     */
    private String birthday;
    private String address;
    private String income;
    private String interest;
    private String house;
    private String marriage_history;
    /**
     * age_start and age_end form a range held as text; nothing keeps age_start at or below
     * age_end, and text order differs from numeric order ("9" sorts after "10").
     */
    private String age_start;
    private String age_end;
    /**
     * A single String, not a list; joining several entries into it is left to the caller.
     */
    private String album;
    private String household_register;
    /**
     * user_name and user_nickname are separate fields with no link between them; setting one
     * leaves the other unchanged.
     */
    private String user_name;
    private String user_nickname;
    /**
     * province and address are independent; nothing checks that they agree.
     */
    private String province;
    /**
     * Text as well, so "170" and "170cm" are both stored exactly as given.
     */
    private String height;
    private String education;
    private String position;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getMarriage_history() {
        return marriage_history;
    }

    public void setMarriage_history(String marriage_history) {
        this.marriage_history = marriage_history;
    }

    public String getAge_start() {
        return age_start;
    }

    public void setAge_start(String age_start) {
        this.age_start = age_start;
    }

    public String getAge_end() {
        return age_end;
    }

    public void setAge_end(String age_end) {
        this.age_end = age_end;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getHousehold_register() {
        return household_register;
    }

    public void setHousehold_register(String household_register) {
        this.household_register = household_register;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
