/*
 * Scrolls the side menu's row back to its item 1 and then navigates to the feedback screen, as a
 * suspend function run in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

import com.selriren.nivbible.audiobible.navigation.Screen

/**
 * The row state sits in a shared reference and is read only when the action runs, so it may be set
 * after this object is built.
 */
internal class SideMenuFeedback(
    private val themeFiveLazyRowState: AtomicReference<LazyListState?>,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        themeFiveLazyRowState.get()!!.animateScrollToItem(1)
        // The feedback route gets "/bottomSheet" appended, and only after the scroll has finished.
        navController.navigate(Screen.feedback.route + "/bottomSheet")
    }
}
