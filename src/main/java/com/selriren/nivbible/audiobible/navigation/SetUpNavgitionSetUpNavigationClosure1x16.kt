package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.wallpaper.wallpapers

internal class SetUpNavgitionSetUpNavigationClosure1x16(private val mainActivity: MainActivity, private val navController: NavHostController, private val dirty: Int) : Function3<NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(it: NavBackStackEntry, container: Composer, changed: Int) {
    if(isTraceInProgress()) {
      traceEventStart(1713860170,changed,-1,"com.selriren.nivbible.audiobible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:162)")
    }
    utils.setScreenBackCondition("WallScreen")
    val imagecategoryid = it.getArguments()?.getString("imagecategoryid").toString()
    val imagecategoryname = it.getArguments()?.getString("imagecategoryname").toString()
    wallpapers(mainActivity,
        navController, imagecategoryid,
        imagecategoryname, container, (dirty
        shr 3 and 14 or 64))
    if(isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
