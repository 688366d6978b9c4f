/*
 * Holds wallet and membership data as five fields with plain getters and setters.
 */
package com.ixvera.harness.bean.reponse;

public class MyWalletBean {

    /**
     * The balance is a String, so it must be parsed before arithmetic; it is null when unset.
     */
    private String user_money;//账户余额
    private String vip;//会员等级
    /**
     * An int, so an unset value reads as 0, the same as the not-a-member value listed in its
     * comment.
     */
    private int is_vip;//0:不是 1：普通 2：中级 3：高级 4：超级
    /**
     * Stored next to vip_last_time_text; this class does not derive one from the other.
     */
    private String vip_last_time;//会员过期时间
    private String vip_last_time_text;//过期text

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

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
