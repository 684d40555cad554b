/*
 * Stand-in for the Pangolin (bytedance) ad SDK, which is not served by any registry: a plain ad
 * service that fills each request with a placeholder view and calls its listener in order.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.qq.e.comm.util.AdPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Any non-empty code id gets adCount placeholder ads on the next main-thread turn, with no
     * network request, unlike the Pangolin SDK, which fetches its ads from its servers.
     */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdPlaceholder.MAIN.post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(40006, "no ad for this slot");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot.expressHeight > 0 ? (int) slot.expressHeight : 60));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.MAIN.post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(40006, "no ad for this slot");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }
}
