package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.image.singleimage
import com.selriren.nivbible.audiobible.view.utils

internal class SetUpNavgitionSetUpNavigationClosure1x12(private val mainActivity: MainActivity, private val navController: NavHostController, private val dirty: Int) : Function3<NavBackStackEntry, Composer, Int, Unit> {
  public override operator fun invoke(it: NavBackStackEntry, container: Composer, changed: Int) {
    if(isTraceInProgress()) {
      traceEventStart(-845252402,changed,-1,"com.selriren.nivbible.audiobible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:131)")
    }
    utils.setScreenBackCondition("ImageScreen")
    val imagelist = it.getArguments()?.getString("index").toString()
    val imageId = it.getArguments()?.getString("value").toString()
    val stringCate = it.getArguments()?.getString("id").toString()
    singleimage(imagelist,
        mainActivity,
        navController, imageId, stringCate,
        container, ((dirty and 112) or 512))
    if(isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
