/*
 * Only scrolls the side menu's row back to its item 1 and opens nothing else, as a suspend
 * function run in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Side menu: back to the reading screen
internal class SideMenuToReading(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A row reference that was never set throws here.
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
    }
}
