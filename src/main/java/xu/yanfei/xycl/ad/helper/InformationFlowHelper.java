/*
 * Requests one express feed ad from the SDK. When it arrives, the ad becomes the only child of the
 * given container, the container is made visible and the ad is rendered; closing the ad empties
 * and hides the container. The loaded view is kept in a shared field so destroy() can release it,
 * and each showInfoAd call makes a fresh request whose callbacks write into that one field.
 */
package xu.yanfei.xycl.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import xu.yanfei.xycl.ad.util.Constants;

/**
 * Shows one GDT express feed ad of the given size in a container.
 */
public class InformationFlowHelper {

    private String TAG = "InformationFlowHelper";

    private static InformationFlowHelper instance;
    private final Context context;
    /**
     * The most recently loaded ad view; each successful load replaces it, and destroy() sets it
     * back to null.
     */
    private NativeExpressADView mAdView;

    public InformationFlowHelper(Context context) {
        this.context = context;
    }

    /**
     * Lazily created process-wide instance; the first context is kept.
     */
    public static InformationFlowHelper create(Context context) {
        if (instance == null) {
            synchronized (InformationFlowHelper.class) {
                if (instance == null) {
                    instance = new InformationFlowHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param widthDp  the ad's width in dp
     * @param heightDp the ad's height in dp, 0 for its own height
     */
    public void showInfoAd(FrameLayout container, int widthDp, int heightDp, Activity activity) {
        // A height of 0 becomes AUTO_HEIGHT: for example, 340 and 0 ask for an ad 340 dp wide
        // whose height the SDK decides. Any other height is passed as it is.
        ADSize size = new ADSize(widthDp, heightDp == 0 ? ADSize.AUTO_HEIGHT : heightDp);
        // Built with the helper's stored context, the first one given to create().
        NativeExpressAD ad = new NativeExpressAD(context, size, Constants.TencentAppId, Constants.Tencent_INFO_FLOW_ID,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // A null or empty list leaves the container exactly as it was.
                        if (adList == null || adList.isEmpty()) {
                            return;
                        }
                        // Only the first view is used, which matches the single ad requested
                        // below.
                        mAdView = adList.get(0);
                        container.removeAllViews();
                        container.setVisibility(View.VISIBLE);
                        container.addView(mAdView);
                        // render() is called after the view is attached to the container.
                        mAdView.render();
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        // GONE makes the container take no layout space once the user closes the
                        // ad.
                        container.removeAllViews();
                        container.setVisibility(View.GONE);
                    }
                });
        // Asks for exactly one ad.
        ad.loadAD(1);
    }

    public void destroy() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
    }
}
