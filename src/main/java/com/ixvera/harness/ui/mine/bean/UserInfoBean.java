/*
 * Holds one user's profile as plain fields with a getter and setter each, plus two nested types
 * for interest entries and album entries kept in lists. Nothing validates or links values: the
 * class only stores what is set, with int fields at 0 and String and list fields at null until
 * set. Field names keep their underscore form and the accessors mirror them, so renaming a field
 * means renaming both of its accessors.
 */
package com.ixvera.harness.ui.mine.bean;

import java.util.List;

public class UserInfoBean {

    /**
     * Fields held as int start at 0, so a getter cannot tell an unset value from an explicit 0.
     */
    private int is_near;
    private int is_select_age;
    /**
     * String fields start as null; callers that display them must handle a missing value.
     */
    private String position;
    private String education;
    private String income;
    private String birthday;
    private String mate_income;
    private String user_name;
    private int certify;
    private int house;
    private int is_shield;
    private String constellation;
    private String mate_education;
    /**
     * mate_height and mate_height_end form a pair that the setters never compare, so an end below
     * the start is stored as given.
     */
    private int mate_height;
    private String household_register;
    private String user_nickname;
    private String company;
    private int mate_height_end;
    private int height;
    /**
     * age_start and age_end are likewise independent: setAge_start(40) with age_end at 30 stores
     * both unchanged.
     */
    private int age_end;
    private int age_start;
    private String address;
    private String marriage_history;
    private String introduce;
    private String head_img;
    private String mate_region;
    private int mate_history;
    private int mate_house;
    /**
     * age is stored separately from birthday and age_start; no setter derives one from another.
     */
    private int age;
    private String mate_household_register;
    /**
     * Both lists start as null, not empty, so check before iterating.
     */
    private List<InterestBean> interest;
    private List<AlbumBean> album;

    /**
     * Plain accessors follow for every field; each getter returns the field as stored and each
     * setter overwrites it with no check.
     */
    public int getIs_near() {
        return is_near;
    }

    public void setIs_near(int is_near) {
        this.is_near = is_near;
    }

    public int getIs_select_age() {
        return is_select_age;
    }

    public void setIs_select_age(int is_select_age) {
        this.is_select_age = is_select_age;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMate_income() {
        return mate_income;
    }

    public void setMate_income(String mate_income) {
        this.mate_income = mate_income;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getCertify() {
        return certify;
    }

    /**
     * Any int is accepted; nothing here limits certify to a set of values.
     */
    public void setCertify(int certify) {
        this.certify = certify;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public int getIs_shield() {
        return is_shield;
    }

    public void setIs_shield(int is_shield) {
        this.is_shield = is_shield;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getMate_education() {
        return mate_education;
    }

    public void setMate_education(String mate_education) {
        this.mate_education = mate_education;
    }

    public int getMate_height() {
        return mate_height;
    }

    public void setMate_height(int mate_height) {
        this.mate_height = mate_height;
    }

    public String getHousehold_register() {
        return household_register;
    }

    public void setHousehold_register(String household_register) {
        this.household_register = household_register;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getMate_height_end() {
        return mate_height_end;
    }

    public void setMate_height_end(int mate_height_end) {
        this.mate_height_end = mate_height_end;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAge_end() {
        return age_end;
    }

    public void setAge_end(int age_end) {
        this.age_end = age_end;
    }

    public int getAge_start() {
        return age_start;
    }

    public void setAge_start(int age_start) {
        this.age_start = age_start;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMarriage_history() {
        return marriage_history;
    }

    public void setMarriage_history(String marriage_history) {
        this.marriage_history = marriage_history;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Holds whatever string is set; nothing here checks its form.
     */
    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMate_region() {
        return mate_region;
    }

    public void setMate_region(String mate_region) {
        this.mate_region = mate_region;
    }

    public int getMate_history() {
        return mate_history;
    }

    public void setMate_history(int mate_history) {
        this.mate_history = mate_history;
    }

    public int getMate_house() {
        return mate_house;
    }

    public void setMate_house(int mate_house) {
        this.mate_house = mate_house;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getMate_household_register() {
        return mate_household_register;
    }

    public void setMate_household_register(String mate_household_register) {
        this.mate_household_register = mate_household_register;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's interests.
     */
    public List<InterestBean> getInterest() {
        return interest;
    }

    /**
     * Keeps the caller's list reference, so later changes by the caller show through getInterest.
     */
    public void setInterest(List<InterestBean> interest) {
        this.interest = interest;
    }

    /**
     * Same sharing as getInterest: the album list returned is the field itself.
     */
    public List<AlbumBean> getAlbum() {
        return album;
    }

    public void setAlbum(List<AlbumBean> album) {
        this.album = album;
    }

    /**
     * One interest entry: a name, a color text and two int values, none checked or parsed here.
     */
    public static class InterestBean {

        private String color;
        private String name;
        /**
         * type and aid default to 0 when never set, same as the outer int fields.
         */
        private int type;
        private int aid;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }
    }

    /**
     * One album entry pairing a path string with an int id; neither is checked here.
     */
    public static class AlbumBean {

        private String path;
        private int id;

        /**
         * path may be null or empty; this bean stores it unchanged.
         */
        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * id is 0 until set, so an entry built without setId carries 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
