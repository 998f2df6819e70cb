/*
 * Route content for the privacy screen: it sets the back condition to "privacy" and composes
 * privacy with the controller and activity.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.wallpaper.privacy

internal class PrivacyDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("privacy")
        privacy(navController, mainActivity)
    }
}
