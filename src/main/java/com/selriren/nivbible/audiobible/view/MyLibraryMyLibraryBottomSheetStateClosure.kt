package com.selriren.nivbible.audiobible.view

import androidx.compose.material.ModalBottomSheetValue

internal object MyLibraryMyLibraryBottomSheetStateClosure : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }
}
