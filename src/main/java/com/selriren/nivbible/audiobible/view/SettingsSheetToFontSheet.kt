/*
 * Swaps the settings bottom sheet for the font sheet, as a suspend function that the caller runs
 * in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

// The settings sheet gives way to the font sheet
@OptIn(ExperimentalMaterialApi::class)
internal class SettingsSheetToFontSheet(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val modalBottomSheetStateFont: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until it is done, so the font sheet opens only after the settings sheet
        // has gone.
        modalBottomSheetState.hide()
        modalBottomSheetStateFont.show()
    }
}
