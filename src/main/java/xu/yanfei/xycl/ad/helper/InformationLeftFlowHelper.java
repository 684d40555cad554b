/*
 * Loads one native express feed ad into the first of a caller-supplied list of LinearLayouts, from
 * one of two ad SDKs. showInfoLeftAd chooses the SDK from Constants.AD_INFO_LEFT_SORT and can
 * alternate between them through a stored share value. Both load paths request as many ads as
 * there are layouts and drop the whole result unless that many arrive. The TTAdNative path loads,
 * then bindAdListener attaches interaction, dislike and download listeners, and the view is
 * attached only in onRenderSuccess. The NativeExpressAD path renders and adds the view directly in
 * onADLoaded.
 */
package xu.yanfei.xycl.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import xu.yanfei.xycl.ad.config.TTAdManagerHolder;
import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.ad.util.Tool;

public class InformationLeftFlowHelper {

    private String TAG = "InformationLeftFlowHelper";

    /**
     * Shared instance set by create; it keeps the context from the first call, and later contexts
     * are ignored.
     */
    private static InformationLeftFlowHelper instance;
    private final Context context;

    /**
     * Built once in the constructor from the stored context and reused for every load by this
     * instance.
     */
    private final TTAdNative mTTAdNative;

    /**
     * Holds the most recently loaded ad from showPangolinLeftInfoFlow; each successful load
     * replaces it.
     */
    private TTNativeExpressAd mExpressTTAd1;
    private TTNativeExpressAd mExpressTTAd2;

    /**
     * Set to true on the first onDownloadActive of any bound download ad; nothing in this class
     * sets it back to false.
     */
    private boolean mExpressHasShowDownloadActive = false;

    /**
     * Builds the ad native and triggers the SDK's permission request as soon as the helper exists.
     * Because the constructor is public, callers can bypass the shared instance from create.
     */
    public InformationLeftFlowHelper(Context context) {
        this.context = context;

        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    }

    /**
     * Double-checked creation of the shared helper; the context argument matters only on the call
     * that constructs it.
     */
    public static InformationLeftFlowHelper create(Context context) {
        if (instance == null) {
            synchronized (InformationLeftFlowHelper.class) {
                if (instance == null) {
                    instance = new InformationLeftFlowHelper(context);
                }
            }
        }
        return instance;
    }


    /**
     * 穿山甲 左侧信息流
     *
     * @param layoutList
     */
    public void showPangolinLeftInfoFlow(List<LinearLayout> layoutList, Activity activity) {
        // The screen width goes through Tool.px2dip because setExpressViewAcceptedSize expects dp
        // values.
        float expressViewWidth = Tool.px2dip(context, Tool.getScreenWidth(context));

        // Only index 0 ever receives an ad, so layoutList must be non-empty or get(0) throws
        // IndexOutOfBoundsException.
        final LinearLayout adLayout1 = layoutList.get(0);

        //先移除旧的广告view
        adLayout1.removeAllViews();

        // The ad count equals the layout count; for example, 2 layouts request 2 ads, and the
        // result is then kept only if exactly 2 come back.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.JRTT_INFO_FLOW_LEFT_ID)
                .setSupportDeepLink(true)
                .setAdCount(layoutList.size()) //请求广告数量与布局数量一致
                .setExpressViewAcceptedSize(expressViewWidth, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        //加载模板广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String message) {
                // A load error is only logged, so the first layout stays empty after the
                // removeAllViews above.
                Logger.outPut(TAG, "onError ： code = " + i + " message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Logger.outPut(TAG, "onError ： ads = " + ads.size());

                // An empty result returns without touching the layout.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // A short result, such as 1 ad for 2 layouts, is discarded entirely even though it
                // could have filled the first layout.
                if (ads.size() != layoutList.size()) {
                    return;
                }

                mExpressTTAd1 = ads.get(0);
                // Listeners must be bound before render() so that the render callbacks reach
                // bindAdListener's handlers.
                bindAdListener(mExpressTTAd1, adLayout1, activity);
                //调用render开始渲染广告
                mExpressTTAd1.render();
            }
        });
    }

    /**
     * 穿山甲 绑定广告的点击交互监听
     *
     * @param ad
     */
    private void bindAdListener(TTNativeExpressAd ad, LinearLayout adLayout, Activity activity) {

        // Rendering reports back asynchronously. Only onRenderSuccess puts the view on screen,
        // while failure, show and click are just logged.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e(TAG, " pangolin onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG, " pangolin onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, " pangolin onRenderFail" + " : code = " + code + " message = " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, " pangolin onRenderSuccess");
                // Clearing first ensures the layout holds only this rendered view, even if other
                // children were added after the load started.
                adLayout.removeAllViews();
                adLayout.addView(view);
                adLayout.setVisibility(View.VISIBLE);
            }
        });
        // Dislike handling is bound for every ad before the download-type check, so non-download
        // ads get it too.
        bindDislike(ad, false, activity, adLayout);
        // The download listener is attached only for download-type ads; every other interaction
        // type returns here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The first active-download callback only flips the flag; no other action is
                // taken.
                if (!mExpressHasShowDownloadActive) {
                    mExpressHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * When the user picks a dislike reason, the layout is emptied and set to GONE so it stops
     * taking space, and a cancel leaves it unchanged. The customStyle argument is not read here.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, Activity activity, LinearLayout adLayout) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                adLayout.removeAllViews();
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds a full-width, auto-height express ad request with the stored context and requests one
     * ad per layout. The first view is attached in onADLoaded, and the later callbacks only log.
     */
    public void showTencentInfoLeftFlow(final List<LinearLayout> mLayoutList) {

        NativeExpressAD mADManager = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_GDT_APP_ID",
                "YOUR_INFO_FLOW_LEFT_POS_ID", new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.e(TAG, "tencent onADLoaded = " + adList.size());
                if (adList == null) {
                    return;
                }

                // This uses the same all-or-nothing count rule as the TTAdNative path: a size
                // mismatch shows nothing.
                if (adList.size() != mLayoutList.size()) {
                    return;
                }

                // The layout gets a red background and is made visible before the ad view is
                // added.
                LinearLayout layout1 = mLayoutList.get(0);
                layout1.setBackgroundColor(Color.RED);
                layout1.setVisibility(View.VISIBLE);
                NativeExpressADView adView1 = adList.get(0);
                layout1.removeAllViews();
                // render() is called before addView, and its outcome goes to onRenderSuccess or
                // onRenderFail, which only log, so the view stays in the layout either way.
                adView1.render();
                layout1.addView(adView1);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.e(TAG, "tencent onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.e(TAG, "tencent onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADCloseOverlay");
            }
        });
        // The video option is applied before loadAD so that it covers this request.
        mADManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)// 任何网络环境下都自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // The number of requested ads equals the number of layouts.
        mADManager.loadAD(mLayoutList.size());
    }

    /**
     * Sort 1 always uses showTencentInfoLeftFlow, and sort 3 uses showPangolinLeftInfoFlow only
     * while AD_JRTT_OFF is true. Sort 2 alternates through the stored InfoLeft value: 0 stores 1
     * and uses the TTAdNative path, 1 stores 3 and uses showTencentInfoLeftFlow, then 3 stores 1
     * again. Any other sort value does nothing.
     */
    public void showInfoLeftAd(List<LinearLayout> layoutList, Activity activity) {
        switch (Constants.AD_INFO_LEFT_SORT) {
            case 1:
                showTencentInfoLeftFlow(layoutList);
                break;
            case 2:
                int num = Tool.getShareValue(Constants.InfoLeft);
                if (num == 0 || num == 3) {
                    Tool.setShareValue(Constants.InfoLeft, 1);
                    // The stored value is already 1 at this point, so the next call goes to
                    // showTencentInfoLeftFlow even when AD_JRTT_OFF is false and nothing was shown
                    // now.
                    if (Constants.AD_JRTT_OFF) showPangolinLeftInfoFlow(layoutList, activity);
                } else {
                    Tool.setShareValue(Constants.InfoLeft, 3);
                    showTencentInfoLeftFlow(layoutList);
                }
                break;
            case 3:
                if (Constants.AD_JRTT_OFF) showPangolinLeftInfoFlow(layoutList, activity);
                break;
            default:
                break;
        }
    }

}
