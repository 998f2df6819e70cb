/*
 * Animates the list held in lazyListState to item index 1 when run as a coroutine body; the
 * reference must already hold a state.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class SideMenuClose(
    private val lazyListState: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyListState.get()!!.animateScrollToItem(1)
    }
}
