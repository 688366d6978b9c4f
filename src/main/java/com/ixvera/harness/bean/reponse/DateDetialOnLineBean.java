/*
 * Holds one detail record: title, address and coordinates, four time strings, several flag fields,
 * media references and three nested collections. Every accessor stores or returns its value
 * unchanged, so the lists and the ImageBean are shared by reference with whoever set them. Its
 * DatDesc class is reused by BlindDataListBean, and enterprise entries are typed as
 * SuiyuanQianShiBean.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class DateDetialOnLineBean {

    private String title;
    private String address;
    /**
     * lat and lng are strings, so turning them into numbers is left to the caller, and unset
     * values are null rather than 0.
     */
    private String lat;
    private String lng;
    /**
     * The four time values are text and are never compared or ordered here, so nothing enforces
     * that begin_time comes before end_time.
     */
    private String open_time;
    private String begin_time;
    private String buy_abort_time;
    private String end_time;
    /**
     * The flags mix types: is_unlimited, is_buy and is_write are ints reading 0 when unset,
     * whereas is_group is a String reading null, so each needs a different test.
     */
    private int is_unlimited;
    private int is_buy;
    private String is_group;
    private int is_write;
    private String video_url;
    private String thumb;
    private List<String> top_images;
    private List<DatDesc> dat_desc;
    private List<SuiyuanQianShiBean> enterprise;
    private ImageBean image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getBuy_abort_time() {
        return buy_abort_time;
    }

    public void setBuy_abort_time(String buy_abort_time) {
        this.buy_abort_time = buy_abort_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getIs_unlimited() {
        return is_unlimited;
    }

    public void setIs_unlimited(int is_unlimited) {
        this.is_unlimited = is_unlimited;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public int getIs_write() {
        return is_write;
    }

    public void setIs_write(int is_write) {
        this.is_write = is_write;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<String> getTop_images() {
        return top_images;
    }

    public void setTop_images(List<String> top_images) {
        this.top_images = top_images;
    }

    public List<DatDesc> getDat_desc() {
        return dat_desc;
    }

    public void setDat_desc(List<DatDesc> dat_desc) {
        this.dat_desc = dat_desc;
    }

    public List<SuiyuanQianShiBean> getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(List<SuiyuanQianShiBean> enterprise) {
        this.enterprise = enterprise;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    /**
     * Wraps a single content string per entry; BlindDataListBean holds lists of this same class.
     */
    public static class DatDesc {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Keeps width and height as doubles, both 0.0 until set; a caller that divides one by the
     * other must handle the unset case, since in Java 300.0 / 0.0 gives Infinity rather than an
     * exception.
     */
    public static class ImageBean {
        private String path;
        private double width;
        private double height;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }
    }
}
