/*
 * Pairs a thumb and an href string; both are stored and returned unchanged and read as null until
 * set.
 */
package com.ixvera.harness.bean.reponse;

public class BannerBean {

    private String thumb;
    private String href;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
