/*
 * Route content for search: it sets the back condition to "SearchScreen" and shows
 * theme_Five_search when utils.APPTHEME is 5, or searcher for any other value.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.searcher
import com.selriren.nivbible.audiobible.view.theme_Five_search
import com.selriren.nivbible.audiobible.view.utils

class SearchDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // The same back condition is set whichever search screen is chosen.
        utils.setScreenBackCondition("SearchScreen")
        // Theme 5 has its own search screen
        if (utils.APPTHEME == 5) {
            theme_Five_search(
                mainActivity, navController
            )
        } else {
            // Taken for every theme value other than 5.
            searcher(
                mainActivity, navController
            )
        }
    }
}
