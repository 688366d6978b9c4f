/*
 * Pairs a name with an int aid, both stored and returned unchanged; an unset aid reads 0.
 */
package com.ixvera.harness.bean.reponse;

public class InterestingTAGBean {

    private String name;
    private int aid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }
}
