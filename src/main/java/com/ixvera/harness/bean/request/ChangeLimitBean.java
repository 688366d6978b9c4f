/*
 * Holds ten String fields behind plain getters and setters, including two start/end pairs for age
 * and height. Nothing is converted or checked, and every field stays null until set.
 */
package com.ixvera.harness.bean.request;

public class ChangeLimitBean {

    /**
     * A bean made with new has every field null, so a caller reading a getter before setting it
     * gets null rather than empty text.
     */
    private String mate_region;
    private String mate_household_register;
    private String mate_income;
    private String mate_education;
    private String mate_history;
    /**
     * age_start and age_end are text, so their order is not enforced: age_start "40" with age_end
     * "25" is stored as given, and a text compare would put "100" before "25".
     */
    private String age_start;
    private String age_end;
    /**
     * mate_height has no _start suffix but pairs with mate_height_end the way age_start pairs with
     * age_end; neither pair is validated.
     */
    private String mate_height;
    private String mate_height_end;
    private String mate_house;

    public String getMate_region() {
        return mate_region;
    }

    public void setMate_region(String mate_region) {
        this.mate_region = mate_region;
    }

    public String getMate_household_register() {
        return mate_household_register;
    }

    public void setMate_household_register(String mate_household_register) {
        this.mate_household_register = mate_household_register;
    }

    public String getMate_income() {
        return mate_income;
    }

    public void setMate_income(String mate_income) {
        this.mate_income = mate_income;
    }

    public String getMate_education() {
        return mate_education;
    }

    public void setMate_education(String mate_education) {
        this.mate_education = mate_education;
    }

    public String getMate_history() {
        return mate_history;
    }

    public void setMate_history(String mate_history) {
        this.mate_history = mate_history;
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

    public String getMate_height() {
        return mate_height;
    }

    public void setMate_height(String mate_height) {
        this.mate_height = mate_height;
    }

    public String getMate_height_end() {
        return mate_height_end;
    }

    public void setMate_height_end(String mate_height_end) {
        this.mate_height_end = mate_height_end;
    }

    public String getMate_house() {
        return mate_house;
    }

    public void setMate_house(String mate_house) {
        this.mate_house = mate_house;
    }
}
