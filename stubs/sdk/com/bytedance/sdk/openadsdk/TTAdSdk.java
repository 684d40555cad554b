/*
 * Stand-in for the Pangolin (bytedance) ad SDK, which is not served by any registry: a plain ad
 * service that fills each request with a placeholder view and calls its listener in order.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdManager sManager;

    public static void init(Context context, String appId) {
        sManager = new TTAdManager(context);
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
