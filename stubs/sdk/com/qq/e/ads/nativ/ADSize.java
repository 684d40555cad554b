/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served by any registry: a plain ad service
 * that fills each request with a placeholder view and calls its listener in the SDK's order.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
