/*
 * Route content for home: it sets the back condition and back handler, then passes four route
 * arguments to home as text.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.home
import com.selriren.nivbible.audiobible.view.utils

class HomeDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("HomeScreen")
        utils.setScreenBackHandler("Home")
        // Each argument goes through toString(), so a missing one reaches home as "null".
        val counter = it.arguments?.getString("counter").toString()
        val chap = it.arguments?.getString("chap").toString()
        val bookname = it.arguments?.getString("bookname").toString()
        val versecount = it.arguments?.getString("versecount").toString()
        home(
            mainActivity, navController, counter, chap, bookname, versecount
        )
    }
}
