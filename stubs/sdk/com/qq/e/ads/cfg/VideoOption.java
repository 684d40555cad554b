/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served by any registry: a plain ad service
 * that fills each request with a placeholder view and calls its listener in the SDK's order.
 */
package com.qq.e.ads.cfg;

public class VideoOption {

    public enum AutoPlayPolicy { ALWAYS }

    public static class Builder {
        public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
