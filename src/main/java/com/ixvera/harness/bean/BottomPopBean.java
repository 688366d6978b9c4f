/*
 * Wraps one string for a list item and returns that same string as its filter text, so filtering
 * matches the shown value.
 */
package com.ixvera.harness.bean;

public class BottomPopBean extends FilterableBean {

    private String mString;

    public BottomPopBean(String s) {
        mString = s;
    }

    public BottomPopBean() {
    }

    public String getString() {
        return mString;
    }

    public void setString(String mString) {
        this.mString = mString;
    }

    @Override
    public String getFilterString() {
        return mString;
    }
}
