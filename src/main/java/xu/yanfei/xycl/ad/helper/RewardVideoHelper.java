/*
 * Loads a rewarded video from one of two ad SDKs for a hosting Activity and shows it automatically
 * once it is cached. Each load method builds a fresh request with its own per-listener rewarded
 * flag. On close, if a reward was reported, it posts LockMoreEvent for pos 100 or LockEvent(pos)
 * otherwise, then finishes the activity. Load and playback errors finish the activity without
 * posting anything. create hands out one shared instance built with the first caller's context.
 */
package xu.yanfei.xycl.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.greenrobot.eventbus.EventBus;

import xu.yanfei.xycl.ad.config.TTAdManagerHolder;
import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.Logger;
import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.event.LockEvent;
import xu.yanfei.xycl.event.LockMoreEvent;

public class RewardVideoHelper {

    private String TAG = "RewardVideoHelper";

    /**
     * Shared instance set by create; it keeps the context from the first call.
     */
    private static RewardVideoHelper instance;
    private final Context context;

    /**
     * Kept in a field because onVideoCached must call showAD on it; each loadRewardVideoTencent
     * call replaces it.
     */
    private RewardVideoAD rewardVideoAD;

    /**
     * Recreated on every loadRewardVideoPangolin call rather than once in the constructor.
     */
    private TTAdNative mTTAdNative;
    //穿山甲 激励视频广告。我们可以通过 mTTAdNative.loadRewardVideoAd 来加载激励视频广告
    private TTRewardVideoAd mttRewardVideoAd;

    //是否已处理过穿山甲的下载中回调
    private boolean mHasShowDownloadActive;


    /**
     * The constructor only stores the context; all ad objects are built per load.
     */
    public RewardVideoHelper(Context context) {
        this.context = context;
    }

    public static RewardVideoHelper create(Context context) {
        if (instance == null) {
            synchronized (RewardVideoHelper.class) {
                if (instance == null) {
                    instance = new RewardVideoHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载穿山甲 激励视频
     */
    public void loadRewardVideoPangolin(Activity activity, int pos) {
        // Every call fetches the manager, triggers the permission request and creates a new
        // TTAdNative before building the slot.
        TTAdManager mTTAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        mTTAdNative = mTTAdManager.createAdNative(context);

        // The slot asks for a vertical video and a reward of 3 named 金币, and it ties the request
        // to the user id from Tool.getIMEI.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.JRTT_VIDEO_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  // 奖励的数量
                .setUserID(Tool.getIMEI(context))//用户id
                .setOrientation(TTAdConstant.VERTICAL) //设置期望视频播放的方向，为TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
                .build();

        //请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String message) {
                // A load error finishes the activity without posting any event.
                activity.finish();
            }

            @Override
            public void onRewardVideoCached() {
                // onRewardVideoAdLoad stores the ad before caching completes, and this callback
                // shows it and clears the field so the same ad can't be shown twice. If the field
                // is empty, it shows a toast and finishes the activity.
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;
                } else {
                    Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            // 视频广告加载完成的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The toast appears when the ad metadata loads; the video itself is shown later,
                // in onRewardVideoCached.
                Toast.makeText(context, "加载中，请稍后", Toast.LENGTH_SHORT).show();

                Logger.outPut(TAG, "pangolin onRewardVideoAdLoad");

                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // This starts false for each loaded ad and takes the value of the latest
                    // onRewardVerify, which onAdClose then reads.
                    private boolean rewarded;

                    @Override
                    public void onAdShow() {
                        Logger.outPut(TAG, "pangolin onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.outPut(TAG, "pangolin onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Logger.outPut(TAG, "pangolin onAdClose");
                        // Once onRewardVerify reported a valid reward, pos 100 posts
                        // LockMoreEvent and any other value posts LockEvent carrying pos.
                        if (rewarded && pos == 100) {
                            EventBus.getDefault().post(new LockMoreEvent());
                        } else if (rewarded) {
                            EventBus.getDefault().post(new LockEvent(pos));
                        }
                        // The activity finishes on every close, whether or not a reward was
                        // reported.
                        activity.finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.outPut(TAG, "pangolin onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Logger.outPut(TAG, "pangolin onVideoError");
                        // A playback error finishes the activity without posting an event, even if
                        // a reward was already verified.
                        activity.finish();
                    }

                    /**
                     * 奖励验证回调
                     * @param rewardVerify 奖励验证是否有效
                     * @param rewardAmount 奖励的数量
                     * @param rewardName 奖励的名称
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.outPut(TAG, "pangolin onRewardVerify " +
                                "verify:" + rewardVerify +
                                " amount:" + rewardAmount +
                                " name:" + rewardName
                        );
                        // The last verify result wins, so a false verify after a true one blocks
                        // the close event.
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.outPut(TAG, "pangolin onSkippedVideo");
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Returning to idle resets the flag, so the next download stretch logs its
                        // active state again; the flag is a field shared by every load on this
                        // instance.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The active state is logged only once per stretch, although the SDK may
                        // repeat this callback with new byte counts.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Logger.outPut(TAG, "pangolin onDownloadActive");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onInstalled");
                    }
                });
            }
        });

    }

    /**
     * 腾讯 激励视频广告加载
     */
    public void loadRewardVideoTencent(Activity activity, int pos) {
        // Each call builds a new RewardVideoAD with its own rewarded flag and stores it so that
        // onVideoCached can reach it. The flow runs onADLoad, then onVideoCached and showAD, then
        // onReward, then onADClose.
        rewardVideoAD = new RewardVideoAD(context, "YOUR_GDT_APP_ID", "YOUR_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
            private boolean rewarded;

            /**
             * 广告加载成功
             */
            @Override
            public void onADLoad() {
                Logger.outPut(TAG, "tencent onADLoad");
            }

            /**
             * 视频素材缓存成功，随即展示广告
             */
            @Override
            public void onVideoCached() {
                Logger.outPut(TAG, "tencent onVideoCached");
                // Display starts as soon as the video is cached, so callers need no separate show
                // call.
                rewardVideoAD.showAD();
            }

            /**
             * 激励视频广告页面展示
             */
            @Override
            public void onADShow() {
                Logger.outPut(TAG, "tencent onADShow");
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExpose() {
                Logger.outPut(TAG, "tencent onADExpose");
            }

            /**
             * 激励视频触发激励
             */
            @Override
            public void onReward() {
                Logger.outPut(TAG, "tencent onReward");
                // Any onReward call marks the reward, and nothing clears it for this listener
                // afterwards.
                rewarded = true;
            }

            /**
             * 激励视频广告被点击
             */
            @Override
            public void onADClick() {
                Logger.outPut(TAG, "tencent onADClick");
            }

            /**
             * 激励视频播放完毕
             */
            @Override
            public void onVideoComplete() {
                Logger.outPut(TAG, "tencent onVideoComplete");
            }

            /**
             * 激励视频广告被关闭
             */
            @Override
            public void onADClose() {
                Logger.outPut(TAG, "tencent onADClose");
                // Same close rule as Pangolin: once onReward has fired, pos 100 posts LockMoreEvent
                // and any other value posts LockEvent(pos), before the activity finishes.
                if (rewarded && pos == 100) {
                    EventBus.getDefault().post(new LockMoreEvent());
                } else if (rewarded) {
                    EventBus.getDefault().post(new LockEvent(pos));
                }
                activity.finish();
            }

            /**
             * 广告流程出错
             */
            @Override
            public void onError(AdError error) {
                Logger.outPut(TAG, "tencent onError :" + error.getErrorCode() + " ~ " + error.getErrorMsg());
                // An error at any stage finishes the activity without posting an event.
                activity.finish();
            }
        });

        // loadAD starts the request asynchronously, and everything after it happens in the
        // listener callbacks.
        rewardVideoAD.loadAD();//加载广告
    }

}
