/*
 * Stand-in for the AMap location SDK (a device service, not served by any registry): it reports the
 * city and district that the settings amap.city and amap.district give, or an error when none is set.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
