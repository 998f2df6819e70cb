/*
 * Scrolls the side menu's row back to its item 1 and then sends the given text through the system
 * share chooser, as a suspend function run in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState

import com.selriren.nivbible.audiobible.MainActivity

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Side menu: share the app
internal class SideMenuShareApp(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val mainActivity: MainActivity,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
        // ShareText starts the chooser as a new task, and only once the scroll has finished.
        ShareText(mainActivity, text)
    }
}
