/*
 * One shared helper that holds at most one banner view. Each showBanner call destroys the previous
 * banner, builds a new one bound to the given activity, makes it the container's only child and
 * starts loading. destroyAd releases the current banner and can safely be called again when none
 * is held.
 */
package xu.yanfei.xycl.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import xu.yanfei.xycl.ad.util.Constants;

/**
 * Shows GDT's banner in a container.
 */
public class BannerHelper {

    private String TAG = "BannerHelper";

    private static BannerHelper instance;
    private final Context context;
    /**
     * The banner currently shown, or null after destroyAd; every caller shares it because the
     * helper is a single instance.
     */
    private UnifiedBannerView mBannerView;

    public BannerHelper(Context context) {
        this.context = context;
    }

    /**
     * Lazily created process-wide instance; the first context is kept.
     */
    public static BannerHelper create(Context context) {
        if (instance == null) {
            synchronized (BannerHelper.class) {
                if (instance == null) {
                    instance = new BannerHelper(context);
                }
            }
        }
        return instance;
    }

    public void showBanner(FrameLayout container, Activity activity) {
        // Releases any earlier banner first, so only one banner is held at a time.
        destroyAd();
        mBannerView = new UnifiedBannerView(activity, Constants.TencentAppId, Constants.Tencent_BANNER_ID,
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        // Failures are only logged, and the container is left with the empty
                        // banner view.
                        Log.e(TAG, "tencent banner NoAD : " + adError.getErrorCode() + " " + adError.getErrorMsg());
                    }

                    @Override
                    public void onADReceive() {
                        Log.e(TAG, "tencent banner onADReceive");
                    }
                });
        // Clearing the container drops whatever it showed before, so the new banner becomes its
        // only child.
        container.removeAllViews();
        container.addView(mBannerView);
        mBannerView.loadAD();
    }

    public void destroyAd() {
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
    }
}
