/*
 * Composes the wallpapers of one category from the entry's "imagecategoryid" and
 * "imagecategoryname" arguments, after handing "WallScreen" to utils.setScreenBackCondition, which
 * is the same label the category screen gives.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.wallpaper.wallpapers
import com.selriren.nivbible.audiobible.view.utils

internal class WallpapersDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("WallScreen")
        // Either value is the text "null" when absent, since toString is applied after the safe
        // call.
        val imagecategoryid = it.arguments?.getString("imagecategoryid").toString()
        val imagecategoryname = it.arguments?.getString("imagecategoryname").toString()
        wallpapers(mainActivity, navController, imagecategoryid, imagecategoryname)
    }
}
