/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served by any registry: a plain ad service
 * that fills each request with a placeholder view and calls its listener in the SDK's order.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdPlaceholder;

public class NativeExpressADView extends AdPlaceholder {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, int heightDp, NativeExpressAD.NativeExpressADListener listener) {
        super(context, heightDp);
        this.listener = listener;
    }

    /** Renders the ad, then reports it rendered and shown. */
    public void render() {
        MAIN.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    /**
     * Only blanks the text here; GDT releases the ad.
     */
    public void destroy() {
        setText("");
    }
}
