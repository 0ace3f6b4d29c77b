// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad service is reached. A
// loaded video is shown as if watched to its end: the listener gets the reward, then the close,
// both posted to the main looper, as the SDK calls back after show() has returned.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Here it loads at once and never fails; the SDK loads over the network and calls
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Here the reward always comes, with only two callbacks; the SDK also reports opened,
        // started and completed, and gives no reward if the video is left early.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewarded(new RewardItem() { });
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
