/*
 * Scrolls the side menu's row back to its item 1 and then raises the shared rate-us flag, as a
 * suspend function run in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Side menu: rate us
internal class SideMenuRateUs(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val rate_us: AtomicReference<MutableState<Boolean>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
        // This only sets the flag to true. Both references must hold a value before the action
        // runs, or it throws.
        rate_us.get()!!.value = true
    }
}
