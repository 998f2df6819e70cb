package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.video.favvideo

internal class SetUpNavgitionSetUpNavigationClosure1x20(private val navController: NavHostController, private val mainActivity: MainActivity, private val dirty: Int) : Function3<NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(it: NavBackStackEntry, container: Composer, changed: Int) {
    if(isTraceInProgress()) {
      traceEventStart(-21994554,changed,-1,"com.selriren.nivbible.audiobible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:203)")
    }
    utils.setScreenBackCondition("videofavScreen")
    val videoimage = it.getArguments()!!.getString("videoimage").toString()
    val Videoid = it.getArguments()!!.getString("id").toString()
    favvideo(navController,
        mainActivity, videoimage, Videoid,
        container, ((dirty and 112) or 8))
    if(isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
