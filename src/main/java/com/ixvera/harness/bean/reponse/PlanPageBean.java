/*
 * Pairs an int number with a boolean check; they start at 0 and false and change only through the
 * setters.
 */
package com.ixvera.harness.bean.reponse;

public class PlanPageBean {

    private int number;
    private boolean check;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
