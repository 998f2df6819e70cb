package com.selriren.nivbible.audiobible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

// A book was picked: the books sheet closes
@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure8x1x1x3x1x1x1x1x1x1(
    private val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        booknames.hide()
    }
}
