/*
 * Initialises the ad SDK with the app id on the first get() call and afterwards only returns its
 * manager; synchronized stops two threads from both initialising.
 */
package xu.yanfei.xycl.ad.config;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import xu.yanfei.xycl.ad.application.App;
import xu.yanfei.xycl.ad.util.Constants;

/**
 * The Pangolin ad manager, set up once for the app.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    /**
     * App.onCreate must have run first, because init uses App.getContext().
     */
    public static synchronized TTAdManager get() {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), Constants.APPID);
            sInit = true;
        }
        return TTAdSdk.getAdManager();
    }
}
