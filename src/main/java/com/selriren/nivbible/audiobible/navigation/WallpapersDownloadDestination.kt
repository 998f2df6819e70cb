/*
 * Composes the wallpaper download screen with the entry's "index" and "value" arguments as
 * strings, after handing "wallpapersdownload" to utils.setScreenBackCondition.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.wallpaper.wallpapersdownload

internal class WallpapersDownloadDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("wallpapersdownload")
        // Here the activity comes before the controller; either argument, when absent, is passed
        // as the text "null".
        wallpapersdownload(
            mainActivity,
            navController,
            it.arguments?.getString("index").toString(),
            it.arguments?.getString("value").toString()
        )
    }
}
