package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.wallpaper.setWallcat
import com.selriren.nivbible.audiobible.view.wallpaper.wallpapercategory

internal class SetUpNavgitionSetUpNavigationClosure1x15(private val navController: NavHostController, private val mainActivity: MainActivity, private val dirty: Int) : Function3<NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(it: NavBackStackEntry, container: Composer, changed: Int) {
    if(isTraceInProgress()) {
      traceEventStart(-2147143445,changed,-1,"com.selriren.nivbible.audiobible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:155)")
    }
    utils.setScreenBackCondition("WallScreen")
    setWallcat(false)
    wallpapercategory(navController,
        mainActivity, container,
        ((dirty and 112) or 8))
    if(isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
