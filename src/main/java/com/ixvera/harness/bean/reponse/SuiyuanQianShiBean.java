/*
 * Holds one selectable entry, with an aid, thumb, abbreviation, work unit and selected value, as
 * plain fields with getters and setters; it implements Serializable.
 */
package com.ixvera.harness.bean.reponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape, and adding or removing
 * a field changes it.
 */
public class SuiyuanQianShiBean implements Serializable {

    private int aid;
    private String thumb;
    private String abbreviation;
    private String work_unit;
    /**
     * An int rather than a boolean; it reads 0 when unset.
     */
    private int selected;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getWork_unit() {
        return work_unit;
    }

    public void setWork_unit(String work_unit) {
        this.work_unit = work_unit;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }


}
