/*
 * Stand-in for the AMap location SDK (a device service, not served by any registry): it reports the
 * city and district that the settings amap.city and amap.district give, or an error when none is set.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Ignored in this stub, unlike the AMap client, which follows the option's mode and interval.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Reports one fix on the main thread; started again before that fix comes, it still reports one. */
    public void startLocation() {
        stopLocation();
        String city = System.getProperty("amap.city");
        AMapLocation location = city == null || city.isEmpty()
                ? new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location: the setting amap.city is not set", null, null)
                : new AMapLocation(AMapLocation.LOCATION_SUCCESS, "success", city, System.getProperty("amap.district", ""));
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
