/*
 * Route content for favouriteScreen: it sets the back condition to "FavScreen" and passes the
 * "position" argument.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.image.favouriteScreen
import com.selriren.nivbible.audiobible.view.utils

internal class FavouriteScreenDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("FavScreen")
        // A missing bundle or position key gives the text "null" through toString().
        val ImagePos = it.arguments?.getString("position").toString()
        favouriteScreen(navController, mainActivity, ImagePos)
    }
}
