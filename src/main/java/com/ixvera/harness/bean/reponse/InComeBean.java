/*
 * One income option for ConfigInfoBean's income list, shaped like EducationBean: an int aid, a
 * text label and an int is_default, all passed through unchanged.
 */
package com.ixvera.harness.bean.reponse;

public class InComeBean {

    private int aid;
    private String income;
    private int is_default;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
