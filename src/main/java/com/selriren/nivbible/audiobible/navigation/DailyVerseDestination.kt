/*
 * Route content for the daily verse screen: it calls utils.setScreenBackCondition with
 * "DailyVersScreen", then composes daily_verse with the shared activity and controller.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.daily_verse
import com.selriren.nivbible.audiobible.view.utils

internal class DailyVerseDestination  ( private val  mainActivity: MainActivity, private val navController: NavHostController):@Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("DailyVersScreen")

        daily_verse(mainActivity,navController)
    }
}
