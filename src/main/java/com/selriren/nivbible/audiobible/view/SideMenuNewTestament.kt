/*
 * Opens the New Testament book picker from the side menu by moving the pager to page 1, then
 * showing the book-name bottom sheet.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import com.google.accompanist.pager.PagerState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class SideMenuNewTestament(
     val pagerState: PagerState,
     val themefiveLazyRowstate:  AtomicReference<LazyListState?>,
     val booknames:  ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call suspends until its animation ends, so the theme row scrolls next and the sheet
        // always opens last.
        pagerState.animateScrollToPage(1)
            themefiveLazyRowstate.get()!!.animateScrollToItem(1)
            booknames.show()
    }
}
