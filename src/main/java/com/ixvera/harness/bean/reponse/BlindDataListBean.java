/*
 * Wraps one page-shaped result: the ints total and last_page, a Dating block, a list of DatDesc
 * entries taken from DateDetialOnLineBean, and a list of DataBean member cards. Every accessor
 * passes values straight through, so a list returned is the same object that was set, and changing
 * it changes this bean's contents. MyMarkBean extends DataBean, so fields added to DataBean also
 * appear there.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class BlindDataListBean {

    /**
     * total and last_page are ints, so they read 0 when never set, and a caller cannot tell an
     * unset value from a real zero.
     */
    private int total;
    private int last_page;
    private Dating dating;
    /**
     * Reuses DateDetialOnLineBean.DatDesc, so a change to that nested class also changes the
     * entries held here.
     */
    private List<DateDetialOnLineBean.DatDesc> dat_desc;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public Dating getDating() {
        return dating;
    }

    public void setDating(Dating dating) {
        this.dating = dating;
    }

    public List<DateDetialOnLineBean.DatDesc> getDat_desc() {
        return dat_desc;
    }

    public void setDat_desc(List<DateDetialOnLineBean.DatDesc> dat_desc) {
        this.dat_desc = dat_desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One member card; age and height are ints that read 0 when unset, while address and company
     * stay null.
     */
    public static class DataBean {
        private int id;
        private String user_name;
        private String head_img;
        private int age;
        private int height;
        private String address;
        private String company;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }

    /**
     * Groups a video_url, a thumb and top_images, a list of plain strings handed back as the same
     * list that was set.
     */
    public static class Dating {
        private String video_url;//"0" 表示没有视频
        private List<String> top_images;
        private String thumb;

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public List<String> getTop_images() {
            return top_images;
        }

        public void setTop_images(List<String> top_images) {
            this.top_images = top_images;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
