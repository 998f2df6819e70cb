/*
 * Used as a suspend function object that hides the books bottom sheet; the scope argument is not
 * used, and invoke suspends until hide() completes.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

// A book was picked: the books sheet closes
@OptIn(ExperimentalMaterialApi::class)
internal class HideBooksSheet(
    private val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        booknames.hide()
    }
}
