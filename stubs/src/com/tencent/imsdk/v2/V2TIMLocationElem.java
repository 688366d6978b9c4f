// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): the location element of a message.
package com.tencent.imsdk.v2;

public class V2TIMLocationElem {
    private String desc;
    private double longitude;
    private double latitude;

    V2TIMLocationElem(String desc, double longitude, double latitude) {
        this.desc = desc;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getDesc() {
        return desc;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    @Override
    public String toString() {
        return "V2TIMLocationElem--->desc:" + desc + ", longitude:" + longitude + ", latitude:" + latitude;
    }
}
