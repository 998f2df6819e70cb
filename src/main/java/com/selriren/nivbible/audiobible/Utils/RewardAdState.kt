package com.selriren.nivbible.audiobible.Utils

import androidx.compose.runtime.Composable
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.selriren.nivbible.audiobible.view.utils

@Composable
fun rememberCustomRewardAd(adUnit: String, onLoadError:((LoadAdError)->Unit)? =null,onDismissed: (() -> Unit)? = null, callback: FullScreenContentCallback? = null): RewardAdState? {
    val activity=utils.getActivity()
    return if (activity != null) RewardAdState(activity, adUnit,callback,onLoadError, onDismissed) else null

}
