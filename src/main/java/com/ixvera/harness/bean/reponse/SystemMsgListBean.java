/*
 * Wraps a list of DataBean messages, each with title, desc, content and create_time text plus four
 * ints, exposed only through getters and setters with no checks.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class SystemMsgListBean {

    /**
     * Null until setData is called, so callers that iterate getData must handle null; the getter
     * returns the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String desc;
        private String content;
        /**
         * Kept as text, so no date parsing or format check happens here.
         */
        private String create_time;
        /**
         * msg_type and type_status are raw ints; this class gives them no meaning and accepts any
         * value.
         */
        private int msg_type;
        private int type_status;
        private int user_id;
        /**
         * Zero when never set, which cannot be told apart here from an explicit 0.
         */
        private int coupon_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public int getType_status() {
            return type_status;
        }

        public void setType_status(int type_status) {
            this.type_status = type_status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }
    }
}
