/*
 * Suspending action that hides the given Material modal bottom sheet through its
 * ModalBottomSheetState. invoke returns once hide() completes, so it must run inside a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialApi
class HideFontSheet(
    private val modalBottomSheetStateSetting: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetStateSetting.hide()
    }
}
