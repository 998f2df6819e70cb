/*
 * Handles the favourites button. It sets utils.myLibraryFav_Screen to 5 first, so the shared value
 * is in place before navigation to the library route.
 */
package com.selriren.nivbible.audiobible.view.wallpaper

import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils

internal class WallpapersFavouritesClick(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        utils.myLibraryFav_Screen = 5
        navController.navigate(Screen.mylib.route)
    }
}
