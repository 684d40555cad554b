/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served by any registry: a plain ad service
 * that fills each request with a placeholder view and calls its listener in the SDK's order.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();
}
