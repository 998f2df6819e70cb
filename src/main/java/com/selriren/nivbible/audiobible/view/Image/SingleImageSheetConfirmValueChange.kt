package com.selriren.nivbible.audiobible.view.image

import androidx.compose.material.ModalBottomSheetValue

/**
 * Sheet state change check that refuses the `HalfExpanded` state.
 */
internal object SingleImageSheetConfirmValueChange : (ModalBottomSheetValue) -> Boolean {
    /**
     * Returning false blocks the change, so the sheet moves only between hidden and fully
     * expanded.
     */
    override fun invoke(modalState: ModalBottomSheetValue): Boolean =
        modalState != ModalBottomSheetValue.HalfExpanded
}
