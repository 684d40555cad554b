/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served by any registry: a plain ad service
 * that fills each request with a placeholder view and calls its listener in the SDK's order.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> adList);

        default void onRenderFail(NativeExpressADView adView) {
        }

        default void onRenderSuccess(NativeExpressADView adView) {
        }

        default void onADExposure(NativeExpressADView adView) {
        }

        default void onADClicked(NativeExpressADView adView) {
        }

        default void onADClosed(NativeExpressADView adView) {
        }

        default void onADLeftApplication(NativeExpressADView adView) {
        }

        default void onADOpenOverlay(NativeExpressADView adView) {
        }

        default void onADCloseOverlay(NativeExpressADView adView) {
        }
    }

    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    /** Loads count ads, one placeholder each; a slot with no id gets no ad. */
    public void loadAD(int count) {
        AdPlaceholder.MAIN.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(5004, "no ad for this slot"));
                return;
            }
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // A negative height such as AUTO_HEIGHT gives a 60 dp box here; GDT sizes the ad
                // to its content.
                ads.add(new NativeExpressADView(context, size.height > 0 ? size.height : 60, listener));
            }
            listener.onADLoaded(ads);
        });
    }
}
