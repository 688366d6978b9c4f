/*
 * Wraps one page of entries: a current_page value and a list of DataBean items, passed through the
 * accessors unchanged so the returned list is the same object that was set.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class HomeListBean {

    /**
     * current_page is a String here, unlike the int page counts in BlindDataListBean, so comparing
     * it with a number means parsing it first.
     */
    private String current_page;
    private List<DataBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry keeps is_big and id as ints that read 0 when unset; is_big is not a boolean, so
     * any int set is kept, and price and open_time are text that is never parsed or formatted
     * here.
     */
    public static class DataBean {
        private int is_big;
        private int id;
        private String title;
        private String thumb;
        private String address;
        private String open_time;
        private String price;

        public int getIs_big() {
            return is_big;
        }

        public void setIs_big(int is_big) {
            this.is_big = is_big;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
