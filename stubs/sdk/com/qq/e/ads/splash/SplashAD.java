/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served by any registry: a plain ad service
 * that fills each request with a placeholder view and calls its listener in the SDK's order.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdPlaceholder;

/**
 * Fetches the splash ad and shows it in the container, then dismisses it after fetchDelay ms.
 */
public class SplashAD {

    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        AdPlaceholder.MAIN.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(5004, "no ad for this slot"));
                return;
            }
            container.addView(new AdPlaceholder(activity, 0), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADPresent();
            Runnable dismiss = listener::onADDismissed;
            skipContainer.setOnClickListener(v -> {
                AdPlaceholder.MAIN.removeCallbacks(dismiss);
                dismiss.run();
            });
            // Here fetchDelay sets the display time; in GDT it limits the fetch wait.
            AdPlaceholder.MAIN.postDelayed(dismiss, fetchDelay);
        });
    }
}
