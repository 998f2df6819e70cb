/*
 * A singleton predicate over ModalBottomSheetValue that answers false for every value it receives.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.material.ModalBottomSheetValue

internal object MyLibrarySheetConfirmValueChange : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }
}
