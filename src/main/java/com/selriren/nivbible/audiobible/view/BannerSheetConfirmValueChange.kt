package com.selriren.nivbible.audiobible.view

import androidx.compose.material.ModalBottomSheetValue

/**
 * One stateless instance, so every sheet can share the same callback.
 */
internal object BannerSheetConfirmValueChange : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        // rejects every state change of the banner sheet
        return false
    }
}
