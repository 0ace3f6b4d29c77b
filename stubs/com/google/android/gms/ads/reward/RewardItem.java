// Stand-in for the Google Mobile Ads SDK, which is not served here: the reward of a watched video.
package com.google.android.gms.ads.reward;

/**
 * Empty here; the SDK's RewardItem gives the reward's type and amount.
 */
public interface RewardItem { }
