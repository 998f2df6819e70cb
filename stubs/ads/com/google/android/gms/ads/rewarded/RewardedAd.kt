// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not on the project's registries:
// rewarded ads that never load, since no ad service stands behind them.
package com.google.android.gms.ads.rewarded

import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class RewardedAd {
    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            callback.onAdFailedToLoad(LoadAdError("No ad to show for $adUnitId: the ad service is a stand-in"))
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
