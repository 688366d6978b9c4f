/*
 * Describes one entry with an int id and name, month_price and desc text.
 */
package com.ixvera.harness.bean.reponse;

public class VipListBean {

    private int id;
    private String name;
    /**
     * A String, so no numeric check or rounding happens here; callers that compute with it must
     * parse it themselves.
     */
    private String month_price;
    private String desc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMonth_price() {
        return month_price;
    }

    public void setMonth_price(String month_price) {
        this.month_price = month_price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
