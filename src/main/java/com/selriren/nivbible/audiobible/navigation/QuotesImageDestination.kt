/*
 * Route content for verseimage from quotes: it sets the back condition to "quotesImage" and
 * forwards four route arguments, taking the text from indextext.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.verseeditor.verseimage

class QuotesImageDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("quotesImage")
        // The category arguments are read but not passed on to the screen
        var imagecategoryid = it.arguments?.getString("imagecategoryid").toString()
        var imagecategoryname = it.arguments?.getString("imagecategoryname").toString()
        // This is the same screen as the quotes category route, but its first argument comes from
        // "indextext" instead of "index". arguments!! throws if the bundle is absent.
        verseimage(
            mainActivity,
            navController,
            it.arguments!!.getString("indextext"),
            it.arguments!!.getString("booknum"),
            it.arguments!!.getString("chapternum"),
            it.arguments!!.getString("BibleViewModels")
        )
    }
}
