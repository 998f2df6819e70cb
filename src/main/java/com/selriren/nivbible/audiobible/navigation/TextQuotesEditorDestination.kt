/*
 * Composes the quotes editor with the activity, the controller and three string arguments read
 * from the navigation entry, after giving "textquoteseditor" to utils.setScreenBackCondition.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.TextQuotes.textquoteseditor
import com.selriren.nivbible.audiobible.view.utils

class TextQuotesEditorDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("textquoteseditor")
        // A missing argument, or an entry with no arguments, arrives as the text "null", because
        // toString on a Kotlin null gives that string.
        var imagecategoryid = it.arguments?.getString("imagecategoryid").toString()
        var imagecategoryname = it.arguments?.getString("imagecategoryname").toString()
        var index = it.arguments?.getString("index").toString()
        textquoteseditor(
            mainActivity,
            navController,
            imagecategoryid,
            imagecategoryname,
            index
        )
    }
}
