/*
 * Click handler that hides a modal bottom sheet.
 */
package com.selriren.nivbible.audiobible.view.wallpaper

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WallpaperSheetCancelClick(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // hide() is a suspending animation, so it runs in the given scope and invoke returns
        // immediately.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
