/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served by any registry: a plain ad service
 * that fills each request with a placeholder view and calls its listener in the SDK's order.
 */
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The placeholder that stands where an ad would show: a box with the word 广告.
 */
public class AdPlaceholder extends TextView {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public AdPlaceholder(Context context, int heightDp) {
        super(context);
        setText("广告");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFE67E22);
        setMinHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
    }
}
