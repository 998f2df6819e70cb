/*
 * Scrolls the side menu's row back to its item 1 and then opens the subscription screen if
 * checkForInternet says the device is online. Otherwise it shows a toast asking the user to check
 * the connection. The caller runs it as a suspend function in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.navigation.Screen

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Side menu: subscription, which needs the network
internal class SideMenuToSubscription(
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val mainActivity: MainActivity,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
        // The check runs after the scroll has finished, so it reflects the connection at that
        // moment.
        if (checkForInternet(mainActivity)) {
            navController.navigate(Screen.subscription.route)
        } else {
            // With no connection the user stays on the current screen and sees only the toast.
            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.Please_check_your_internet_Connection))
        }
    }
}
