/*
 * Holds one named group with a colour string and a list of ListBean entries, each with a name, an
 * int aid and an int type. The colour is kept as raw text; nothing here checks that it parses, and
 * the list getter returns the same list that was set.
 */
package com.ixvera.harness.bean.reponse;

import java.util.List;

public class InterestingPopBean {

    private String color;
    private String name;
    private List<ListBean> list;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private int aid;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
