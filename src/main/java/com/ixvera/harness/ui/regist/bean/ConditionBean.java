/*
 * Plain holder for a set of conditions: city, inCome, education, marry, age bounds, height,
 * heightMax, house and huji. Four of the choices keep both a display string and an int id, and
 * each id is 0 until its setter runs. Ages and heights stay strings, so any numeric comparison
 * needs parsing by the caller.
 */
package com.ixvera.harness.ui.regist.bean;

public class ConditionBean {

    private String city;
    private String inCome;
    /**
     * inCome, education, marry and house each pair a label with an id that is set separately;
     * nothing here keeps the two in step.
     */
    private int inComeID;
    private String education;
    private int educationID;
    private String marry;
    private int marryID;
    /**
     * The age bounds are strings, so an unset bound is null rather than 0.
     */
    private String ageMin;
    private String ageMax;
    /**
     * height and heightMax are kept as strings, like the ages.
     */
    private String height;
    private String heightMax;
    private String house;
    private int houseID;
    private String huji;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getInCome() {
        return inCome;
    }

    public void setInCome(String inCome) {
        this.inCome = inCome;
    }

    public int getInComeID() {
        return inComeID;
    }

    public void setInComeID(int inComeID) {
        this.inComeID = inComeID;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getEducationID() {
        return educationID;
    }

    public void setEducationID(int educationID) {
        this.educationID = educationID;
    }

    public String getMarry() {
        return marry;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public int getMarryID() {
        return marryID;
    }

    public void setMarryID(int marryID) {
        this.marryID = marryID;
    }

    public String getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(String ageMin) {
        this.ageMin = ageMin;
    }

    public String getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(String ageMax) {
        this.ageMax = ageMax;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeightMax() {
        return heightMax;
    }

    public void setHeightMax(String heightMax) {
        this.heightMax = heightMax;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public int getHouseID() {
        return houseID;
    }

    public void setHouseID(int houseID) {
        this.houseID = houseID;
    }

    public String getHuji() {
        return huji;
    }

    public void setHuji(String huji) {
        this.huji = huji;
    }
}
