package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

// A book was picked: its chapter is read from the top
internal class ScrollChapterToTop(
    private val pagerStateforlazycolumn: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Jumps to the first item without animation, resetting its offset to zero.
        pagerStateforlazycolumn.scrollToItem(0)
    }
}
