/*
 * Scrolls the side menu's row back to its item 1 and then opens the book names bottom sheet. The
 * caller runs it as a suspend function in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Side menu: the books sheet
@OptIn(ExperimentalMaterialApi::class)
internal class SideMenuBooksSheet(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val booknames: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The row state is read only now, so it must be set by this time or this throws. The
        // scroll suspends until it ends, so the sheet opens after it.
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
        booknames.show()
    }
}
