package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.subscription
import com.selriren.nivbible.audiobible.view.utils

internal class SetUpNavgitionSetUpNavigationClosure1x13(private val mainActivity: MainActivity, private val dirty: Int) : Function3<NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(it: NavBackStackEntry, container: Composer, changed: Int) {
    if(isTraceInProgress()) {
      traceEventStart(-1279216083,changed,-1,"com.selriren.nivbible.audiobible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:141)")
    }
    utils.setScreenBackCondition("subscription")
    subscription(mainActivity, container,
        (dirty shr 3 and 14))
    if(isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
