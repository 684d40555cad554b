/*
 * Stand-in for the Pangolin (bytedance) ad SDK, which is not served by any registry: a plain ad
 * service that fills each request with a placeholder view and calls its listener in order.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;
}
