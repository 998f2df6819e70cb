/*
 * Route content for verseimage: it sets the back condition to "quotesImagecategory" and forwards
 * the index, booknum, chapternum and BibleViewModels arguments.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.verseeditor.verseimage

class QuotesImageCategoryDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("quotesImagecategory")
        // arguments!! throws if the bundle is absent. Missing keys arrive as null because no
        // toString() is applied.
        verseimage(
            mainActivity,
            navController,
            it.arguments!!.getString("index"),
            it.arguments!!.getString("booknum"),
            it.arguments!!.getString("chapternum"),
            it.arguments!!.getString("BibleViewModels")
        )
    }
}
