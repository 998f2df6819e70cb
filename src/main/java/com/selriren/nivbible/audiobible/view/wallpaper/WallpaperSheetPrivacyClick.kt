/*
 * Click handler that navigates to the privacy-policy route, adding that destination to the
 * NavController back stack.
 */
package com.selriren.nivbible.audiobible.view.wallpaper

import androidx.navigation.NavController

import com.selriren.nivbible.audiobible.navigation.Screen

internal class WallpaperSheetPrivacyClick(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.privacy.route)
    }
}
