/*
 * Scrolls the side menu's row back to its item 1 and then sets the shared theme-open flag to true,
 * as a suspend function run in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Both references are read only when the action runs, so they can be filled after this object is
 * built.
 */
internal class SideMenuThemeColours(
    private val themeFiveLazyRowState: AtomicReference<LazyListState?>,
    private val themeOpen: AtomicReference<MutableState<Boolean>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        themeFiveLazyRowState.get()!!.animateScrollToItem(1)
        // A flag reference that was never set throws here, after the scroll has already run.
        themeOpen.get()!!.value = true
    }
}
