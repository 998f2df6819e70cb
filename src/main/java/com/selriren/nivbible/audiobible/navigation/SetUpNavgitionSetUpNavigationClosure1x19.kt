package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.video.video_play

internal class SetUpNavgitionSetUpNavigationClosure1x19(private val navController: NavHostController, private val mainActivity: MainActivity, private val dirty: Int) : Function3<NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(it: NavBackStackEntry, container: Composer, changed: Int) {
    if(isTraceInProgress()) {
      traceEventStart(411969127,changed,-1,"com.selriren.nivbible.audiobible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:189)")
    }
    utils.setScreenBackCondition("videoplay")
    val ImagePos = it.getArguments()!!.getString("index")
    val videoId = it.getArguments()!!.getString("video_id")
    val vidCateName = it.getArguments()!!.getString("category_name1")
    video_play(navController,
        mainActivity, ImagePos, videoId, vidCateName,
        container, ((dirty and 112) or 8))
    if(isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
