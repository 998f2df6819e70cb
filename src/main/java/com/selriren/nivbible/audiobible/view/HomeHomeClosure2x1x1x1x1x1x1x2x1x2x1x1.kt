package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Side menu: back to the reading screen
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x1(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
    }
}
