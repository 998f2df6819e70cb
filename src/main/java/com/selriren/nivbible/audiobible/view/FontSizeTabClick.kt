/*
 * Tab click handler that sets the shared fontChecker state to 2, the value FontSizeTabLabel
 * highlights.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

class FontSizeTabClick(
    private val fontChecker: AtomicReference<MutableState<Int>?>):()-> Unit{
    override fun invoke() {
        fontChecker.get()!!.value = 2
    }

}
