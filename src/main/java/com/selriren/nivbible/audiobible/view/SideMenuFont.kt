/*
 * A suspend callback that scrolls the held list state to index 1 and then sets the held open flag
 * to true.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class SideMenuFont(
    private val lazyListState: AtomicReference<LazyListState?>,
    private val open: AtomicReference<MutableState<Boolean>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null in either reference throws at the !!; the scroll is awaited, so open becomes true
        // only once the animation ends.
        lazyListState.get()!!.animateScrollToItem(1)
        open.get()!!.value = true
    }
}
