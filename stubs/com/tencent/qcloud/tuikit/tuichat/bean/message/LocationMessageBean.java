// Stand-in for a message bean of Tencent's chat kit (not served): a shared location.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * A plain value holder here; the kit's LocationMessageBean is a TUIMessageBean.
 */
public class LocationMessageBean implements Serializable {
    private final String desc;
    private final String citytrict;
    private final double latitude;
    private final double longitude;

    public LocationMessageBean(String desc, String citytrict, double latitude, double longitude) {
        this.desc = desc;
        this.citytrict = citytrict;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getDesc() {
        return desc;
    }

    /** The city and district of the place. */
    public String getCitytrict() {
        return citytrict;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
