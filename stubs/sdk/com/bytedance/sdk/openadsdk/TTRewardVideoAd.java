/*
 * Stand-in for the Pangolin (bytedance) ad SDK, which is not served by any registry: a plain ad
 * service that fills each request with a placeholder view and calls its listener in order.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;

/**
 * A reward video that plays through at once: shown, completed, rewarded, closed.
 */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.MAIN.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            // Fires at once with a fixed reward; Pangolin plays the video first.
            listener.onRewardVerify(true, 3, "金币");
            listener.onAdClose();
        });
    }
}
