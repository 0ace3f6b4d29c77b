// Stand-in for the Google Mobile Ads SDK, which is not served here: the events that the app handles.
package com.google.android.gms.ads.reward;

/**
 * The SDK's interface also declares loaded, opened, started, failed-to-load and other callbacks.
 */
public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdClosed();
}
