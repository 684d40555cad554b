/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served by any registry: a plain ad service
 * that fills each request with a placeholder view and calls its listener in the SDK's order.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdPlaceholder;

public class UnifiedBannerView extends AdPlaceholder {

    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity, 50);
        this.posId = posId;
        this.listener = listener;
        setVisibility(GONE);
    }

    public void loadAD() {
        MAIN.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(5004, "no ad for this slot"));
                return;
            }
            setVisibility(VISIBLE);
            listener.onADReceive();
        });
    }

    /**
     * Only hides the view here; GDT also releases the ad.
     */
    public void destroy() {
        setVisibility(GONE);
    }
}
