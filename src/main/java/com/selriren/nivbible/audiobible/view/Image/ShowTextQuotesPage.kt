/*
 * Suspending action that animates the quote pager to page 1; its scope argument is unused.
 */
package com.selriren.nivbible.audiobible.view.Image

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ShowTextQuotesPage(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
