/*
 * Stand-in for the Pangolin (bytedance) ad SDK, which is not served by any registry: a plain ad
 * service that fills each request with a placeholder view and calls its listener in order.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
