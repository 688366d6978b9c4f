/*
 * Holds a list of UserListBean entries, each an int id and a user_name. Both the outer class and
 * the nested one implement Serializable, so the elements can be serialized with it; the List
 * object itself must also be a serializable implementation for that to work.
 */
package com.ixvera.harness.bean.reponse;

import java.io.Serializable;
import java.util.List;

public class YuanShowBean implements Serializable {

    private List<UserListBean> user_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    public static class UserListBean implements Serializable {
        private int id;
        private String user_name;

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
    }
}
