// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad service is reached, and
// showing a loaded interstitial only logs that it was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Here it loads at once and never fails; the SDK loads over the network and reports the result
     * to an AdListener.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /**
     * Only logs here, and loaded is never cleared; the SDK shows a full-screen ad.
     */
    public void show() {
        Log.i("InterstitialAd", loaded ? "Interstitial ad shown: " + adUnitId : "Interstitial ad not loaded");
    }
}
