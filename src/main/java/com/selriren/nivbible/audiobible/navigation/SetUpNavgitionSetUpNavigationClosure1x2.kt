package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.MiraclePrayersDetailed
import com.selriren.nivbible.audiobible.view.utils

internal class SetUpNavgitionSetUpNavigationClosure1x2(private val mainActivity: MainActivity, private val navController: NavHostController, private val dirty: Int) : Function3<NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(it: NavBackStackEntry, container: Composer, changed: Int) {
    if(isTraceInProgress()) {
      traceEventStart(372478261,changed,-1,"com.selriren.nivbible.audiobible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:50)")
    }
    utils.setScreenBackCondition("miracleprayerdescription")
    val id = it.getArguments()?.getString("index").toString()
    MiraclePrayersDetailed(mainActivity,
        navController, id, container, (dirty
        shr 3 and 14 or 64))
    if(isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
