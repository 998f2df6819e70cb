/*
 * Composes the subscription screen with the activity alone, after handing the label "subscription"
 * to utils.setScreenBackCondition; the entry's arguments are not read.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.subscription
import com.selriren.nivbible.audiobible.view.utils

internal class SubscriptionDestination(private val mainActivity: MainActivity) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("subscription")
        subscription(mainActivity)
    }
}
