/*
 * Holds a single int msg_num, zero until setMsg_num sets it.
 */
package com.ixvera.harness.bean.reponse;

public class SystemMsgBean {

    private int msg_num;

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }
}
