/*
 * Scrolls the theme row to index 1, then navigates to the my-library route.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.selriren.nivbible.audiobible.navigation.Screen

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Side menu: my library
internal class SideMenuToMyLibrary(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
        // Navigation starts only after the scroll animation completes, and an empty row-state
        // holder throws before either step.
        navController.navigate(Screen.mylib.route)
    }
}
