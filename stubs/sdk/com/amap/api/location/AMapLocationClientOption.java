/*
 * Stand-in for the AMap location SDK (a device service, not served by any registry): it reports the
 * city and district that the settings amap.city and amap.district give, or an error when none is set.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose { SignIn }

    public enum AMapLocationMode { Hight_Accuracy }

    /**
     * Setters here keep nothing, unlike AMap's option.
     */
    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setInterval(long interval) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setHttpTimeOut(long timeOut) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }
}
