package com.selriren.nivbible.audiobible.view.wallpaper

import androidx.navigation.NavController

import com.selriren.nivbible.audiobible.navigation.Screen

internal class WallpaperDownloadBottomSheetClosure1x1x1x3(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(Screen.privacy.route)
    }
}
