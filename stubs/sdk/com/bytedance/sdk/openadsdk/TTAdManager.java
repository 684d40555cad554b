/*
 * Stand-in for the Pangolin (bytedance) ad SDK, which is not served by any registry: a plain ad
 * service that fills each request with a placeholder view and calls its listener in order.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
