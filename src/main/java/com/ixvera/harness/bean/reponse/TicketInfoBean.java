/*
 * Holds ticket prices and remaining counts as seven String fields with plain getters and setters
 * and no other logic.
 */
package com.ixvera.harness.bean.reponse;

public class TicketInfoBean {



    /**
     * The counts are Strings, so they must be parsed before comparing or subtracting; parsing a
     * null count with Integer.parseInt throws NumberFormatException.
     */
    private String residue_man_num;
    /**
     * Four price variants are stored side by side; this class does not choose among them.
     */
    private String price;
    private String woman_price;
    private String residue_woman_num;
    private String vip_price;
    /**
     * Stored apart from the man and woman counts; nothing here checks how the three relate.
     */
    private String residue_num;
    private String woman_vip_price;

    public String getResidue_man_num() {
        return residue_man_num;
    }

    public void setResidue_man_num(String residue_man_num) {
        this.residue_man_num = residue_man_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWoman_price() {
        return woman_price;
    }

    public void setWoman_price(String woman_price) {
        this.woman_price = woman_price;
    }

    public String getResidue_woman_num() {
        return residue_woman_num;
    }

    public void setResidue_woman_num(String residue_woman_num) {
        this.residue_woman_num = residue_woman_num;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getResidue_num() {
        return residue_num;
    }

    public void setResidue_num(String residue_num) {
        this.residue_num = residue_num;
    }

    public String getWoman_vip_price() {
        return woman_vip_price;
    }

    public void setWoman_vip_price(String woman_vip_price) {
        this.woman_vip_price = woman_vip_price;
    }
}
