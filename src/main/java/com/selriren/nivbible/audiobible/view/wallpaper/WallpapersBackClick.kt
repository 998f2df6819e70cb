/*
 * Handles the back button on the wallpapers screen. It calls setVars(false) on the shared view
 * model and only then pops the back stack, so the reference must already hold a model.
 */
package com.selriren.nivbible.audiobible.view.wallpaper

import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

internal class WallpapersBackClick(
    private val imageViewModelGetter: AtomicReference<images_viewmodel?>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        imageViewModelGetter.get()!!.setVars(false)
        navController.popBackStack()
    }
}
