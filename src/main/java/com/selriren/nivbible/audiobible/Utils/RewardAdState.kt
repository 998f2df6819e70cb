/*
 * Starts loading a rewarded ad the moment a RewardAdState is built, and keeps the ad once it
 * arrives. rememberCustomRewardAd builds the state only when utils.getActivity() yields an
 * activity, and returns null otherwise. The state's init block calls RewardedAd.load. Its callback
 * either stores the ad in rewardedAd or passes the error to onLoadError.
 */
package com.selriren.nivbible.audiobible.Utils

import androidx.compose.runtime.Composable
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils

@Composable
fun rememberCustomRewardAd(adUnit: String, onLoadError:((LoadAdError)->Unit)? =null,onDismissed: (() -> Unit)? = null, callback: FullScreenContentCallback? = null): RewardAdState? {
    val activity=utils.getActivity()
    return if (activity != null) RewardAdState(activity, adUnit,callback,onLoadError, onDismissed) else null

}

// A rewarded ad of the ad unit, loaded for the activity; a failed load reaches onLoadError (the ad service is a
// stand-in, stubs/ads, that loads none)
class RewardAdState(
    val activity: MainActivity,
    val adUnit: String,
    val callback: FullScreenContentCallback?,
    val onLoadError: ((LoadAdError) -> Unit)?,
    val onDismissed: (() -> Unit)?
) {
    /**
     * Stays null until the asynchronous load succeeds, so readers must handle null right after
     * construction. Only the load callback below writes it.
     */
    var rewardedAd: RewardedAd? = null
        private set

    init {
        RewardedAd.load(activity, adUnit, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
            }

            // On failure rewardedAd stays null and no retry is made. The error goes only to
            // onLoadError and is dropped when that is null.
            override fun onAdFailedToLoad(error: LoadAdError) {
                onLoadError?.invoke(error)
            }
        })
    }
}
