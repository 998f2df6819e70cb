/*
 * Opens My Library on a favourites tab chosen from the current quote pager page, storing that tab
 * in utils.myLibraryFav_Screen before navigating.
 */
package com.selriren.nivbible.audiobible.view.Image

import androidx.navigation.NavHostController
import com.google.accompanist.pager.PagerState
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils

internal class QuotesFavouritesClick(private val pagerState: PagerState, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Page 0 maps to tab 3 and page 1 to tab 4.
        utils.myLibraryFav_Screen = pagerState.currentPage + 3
        navController.navigate(Screen.mylib.route)
    }
}
