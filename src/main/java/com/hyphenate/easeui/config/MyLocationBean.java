/*
 * Holds one picked place as address text plus longitude and latitude doubles; the empty
 * constructor leaves the address null and both coordinates 0.0.
 */
package com.hyphenate.easeui.config;

/**
 * Title: 选中的位置 (sent as MessageEvent type 8)
 */
public class MyLocationBean {

    private String adress;
    private double longitude;
    private double latitude;

    public MyLocationBean() {
    }

    /**
     * Longitude comes before latitude here, the reverse of the argument order of
     * MapUtils.bdToGaoDe.
     */
    public MyLocationBean(String adress, double longitude, double latitude) {
        this.adress = adress;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
