/*
 * Clears the shared themeopen flag when invoked; the AtomicReference must already hold a state, or
 * !! throws.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class CloseThemeColours(
    private val themeopen: AtomicReference<MutableState<Boolean>?>
) : () -> Unit {
    override fun invoke() {
        themeopen.get()!!.value = false
    }
}
