/*
 * Route content for a prayer's detail screen: it sets the back condition to
 * "miracleprayerdescription" and passes the "index" argument on as the id.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.MiraclePrayersDetailed
import com.selriren.nivbible.audiobible.view.utils

internal class DescriptionDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("miracleprayerdescription")
        // toString() on a missing bundle or key yields the text "null", which is then passed on as
        // the id.
        val id = it.arguments?.getString("index").toString()
        MiraclePrayersDetailed(mainActivity, navController, id)
    }
}
