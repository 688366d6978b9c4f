package com.ixvera.harness.bean.reponse;

import java.util.List;

/**
 * Wraps a list of DetialBean entries, each holding remark, check and change_money as text; the
 * list getter returns the same object that was set.
 */
public class MyWalletDetailBean {

    private List<DetialBean> data;

    public List<DetialBean> getData() {
        return data;
    }

    public void setData(List<DetialBean> data) {
        this.data = data;
    }

    public static class DetialBean {
        private String remark;
        private String check;
        /**
         * change_money is a String, so summing entries needs parsing first, and unset values read
         * null rather than 0.
         */
        private String change_money;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }
    }
}
