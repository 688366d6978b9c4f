/*
 * One education option for ConfigInfoBean's edu list: an int aid, a label and an int is_default,
 * each stored and returned unchanged, so unset ints read 0.
 */
package com.ixvera.harness.bean.reponse;

public class EducationBean {

    private int aid;
    private String education;
    private int is_default;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
