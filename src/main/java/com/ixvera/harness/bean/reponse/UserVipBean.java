/*
 * Holds a user name and membership fields as plain fields with getters and setters. Its vip,
 * is_vip, vip_last_time and vip_last_time_text fields have the same names and types as in
 * MyWalletBean, with user_name in place of user_money.
 */
package com.ixvera.harness.bean.reponse;

public class UserVipBean {

    private String user_name;
    private String vip;
    /**
     * An int, so it reads 0 when unset.
     */
    private int is_vip;
    private String vip_last_time;
    private String vip_last_time_text;

    public String getVip_last_time_text() {
        return vip_last_time_text;
    }

    public void setVip_last_time_text(String vip_last_time_text) {
        this.vip_last_time_text = vip_last_time_text;
    }

    public String getVip_last_time() {
        return vip_last_time;
    }

    public void setVip_last_time(String vip_last_time) {
        this.vip_last_time = vip_last_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
