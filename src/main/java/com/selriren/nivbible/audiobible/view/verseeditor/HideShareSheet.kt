/*
 * Wraps a modal bottom sheet's state as a suspend function of a coroutine scope, so callers can
 * invoke it from a coroutine to close the sheet.
 */
package com.selriren.nivbible.audiobible.view.verseeditor

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

/** Hides the share bottom sheet. */
@OptIn(ExperimentalMaterialApi::class)
internal class HideShareSheet(
    private val shareBottomSheet: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the sheet's hide animation completes, so it must be called from a coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        shareBottomSheet.hide()
    }
}
