/*
 * Stand-in for the AMap location SDK (a device service, not served by any registry): it reports the
 * city and district that the settings amap.city and amap.district give, or an error when none is set.
 */
package com.amap.api.location;

public class AMapLocation {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String district;

    AMapLocation(int errorCode, String errorInfo, String city, String district) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
