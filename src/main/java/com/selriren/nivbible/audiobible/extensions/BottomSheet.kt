package com.selriren.nivbible.audiobible.extensions

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

// A sheet that stopped half way opens fully
@OptIn(ExperimentalMaterialApi::class)
suspend fun expandHalfSheet(state: ModalBottomSheetState) {
    state.show()
}

@OptIn(ExperimentalMaterialApi::class)
suspend fun expandSheet(state: ModalBottomSheetState) {
    state.show()
}
