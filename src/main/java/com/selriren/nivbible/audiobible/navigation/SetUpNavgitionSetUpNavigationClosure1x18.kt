package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.video.video_show

internal class SetUpNavgitionSetUpNavigationClosure1x18(private val navController: NavHostController, private val mainActivity: MainActivity, private val dirty: Int) : Function3<NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(it: NavBackStackEntry, container: Composer, changed: Int) {
    if(isTraceInProgress()) {
      traceEventStart(845932808,changed,-1,"com.selriren.nivbible.audiobible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:175)")
    }
    utils.setScreenBackCondition("videoshow")
    val category_id = it.getArguments()!!.getString("category_id")
    val category_name = it.getArguments()!!.getString("category_name")
    video_show(navController,
        mainActivity, category_id, category_name,
        container, ((dirty and 112) or 8))
    if(isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
