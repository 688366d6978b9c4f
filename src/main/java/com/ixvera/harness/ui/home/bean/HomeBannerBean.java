/*
 * Holds one banner image URL, set and read through its accessors.
 */
package com.ixvera.harness.ui.home.bean;

public class HomeBannerBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
