/*
 * Stand-in for the Pangolin (bytedance) ad SDK, which is not served by any registry: a plain ad
 * service that fills each request with a placeholder view and calls its listener in order.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdPlaceholder;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(android.view.View view, int type);

        void onAdShow(android.view.View view, int type);

        void onRenderFail(android.view.View view, String msg, int code);

        void onRenderSuccess(android.view.View view, float width, float height);
    }

    private final Context context;
    private final int heightDp;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, int heightDp) {
        this.context = context;
        this.heightDp = heightDp;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public int getInteractionType() {
        // Always browser here; a Pangolin ad reports its own type, such as download.
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Renders the placeholder, then reports it rendered and shown. */
    public void render() {
        AdPlaceholder.MAIN.post(() -> {
            AdPlaceholder view = new AdPlaceholder(context, heightDp);
            listener.onRenderSuccess(view, 0, heightDp);
            listener.onAdShow(view, getInteractionType());
        });
    }
}
