/*
 * Hides the bottom sheet when called as a plain click callback, launching the suspending hide on a
 * coroutine scope that is read from a shared atomic reference.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

internal class ChooseAudioCancelClick(
    private val coroutineScope: AtomicReference<CoroutineScope?>,
    private val sheet: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // The reference must hold a scope before the first click, because a null value makes the
        // non-null assertion throw.
        coroutineScope.get()!!.launch{
            sheet.hide()
        }
    }
}
