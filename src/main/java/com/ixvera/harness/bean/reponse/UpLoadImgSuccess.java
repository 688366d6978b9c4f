/*
 * Holds one id, kept as text rather than a number.
 */
package com.ixvera.harness.bean.reponse;

public class UpLoadImgSuccess {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
