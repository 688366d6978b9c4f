/*
 * Carries a name with two ints, value and attribute_id, stored and returned unchanged; both ints
 * read 0 until set, so an unset pair cannot be told from real zeros.
 */
package com.ixvera.harness.bean.reponse;

public class MyLabelBean {

    private String name;
    private int value;
    private int attribute_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(int attribute_id) {
        this.attribute_id = attribute_id;
    }
}
