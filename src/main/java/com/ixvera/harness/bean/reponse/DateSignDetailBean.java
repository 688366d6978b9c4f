/*
 * Holds one record of twelve text fields plus an int is_buy, with no logic: each setter stores its
 * argument unchanged and each getter returns it, so unset text reads null and an unset is_buy
 * reads 0.
 */
package com.ixvera.harness.bean.reponse;

public class DateSignDetailBean {

    private String title;
    private String thumb;
    private String end_time;
    private String video_url;
    /**
     * activity_time, duration and end_time are text and are never parsed here, so their format is
     * whatever the setter received.
     */
    private String activity_time;
    private String duration;
    private String address;
    /**
     * price and vip_price are strings, so any arithmetic or comparison between them needs parsing
     * first; compared as text, "100" sorts before "99" because '1' comes before '9'.
     */
    private String price;
    private String vip_price;
    private String detail;
    private String notice;
    private String introduce;
    /**
     * is_buy is the only numeric field, so it is the only one that defaults to 0 rather than null.
     */
    private int is_buy;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }
}
