/*
 * Holds one ticket record as twelve private fields, each with a getter and setter and no other
 * logic. The ids, status, is_write, type and both time fields are ints, while coupon_price,
 * coupon_name and use_type are Strings. Unset ints read as 0 and unset Strings as null.
 */
package com.ixvera.harness.bean.reponse;

public class MyTicketBean {

    private int cid;
    private int aid;
    private int user_id;
    private int on_id;
    private int status;
    private int is_write;
    /**
     * The price is kept as a String, so it must be parsed before any arithmetic; a null value
     * means it was never set.
     */
    private String coupon_price;
    private String coupon_name;
    /**
     * create_time and update_time are ints, so they are limited to the int range.
     */
    private int create_time;
    private int update_time;

    private int type;
    /**
     * use_type is a String while type is an int, so each is compared in its own type.
     */
    private String use_type;

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getOn_id() {
        return on_id;
    }

    public void setOn_id(int on_id) {
        this.on_id = on_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_write() {
        return is_write;
    }

    public void setIs_write(int is_write) {
        this.is_write = is_write;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
