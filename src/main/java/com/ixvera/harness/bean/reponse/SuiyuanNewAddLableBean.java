/*
 * Holds one entry with an int aid, name and field text, and an int selected; selected is a number
 * rather than a boolean, so the setters accept any value and nothing checks it.
 */
package com.ixvera.harness.bean.reponse;

public class SuiyuanNewAddLableBean {

    private int aid;
    private String name;
    private String field;
    private int selected;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
