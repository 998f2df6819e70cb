/*
 * Composes the text editor for its navigation entry: it hands "texteditor" to
 * utils.setScreenBackCondition, calls setTextapi with false, and only then draws the editor with
 * the activity and controller.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.TextQuotes.setTextapi
import com.selriren.nivbible.audiobible.view.TextQuotes.texteditor
import com.selriren.nivbible.audiobible.view.utils

class TextEditorDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("texteditor")
        // Runs on each recomposition, so false is set again before every drawing of the editor.
        setTextapi(false)
        texteditor(
            mainActivity,
            navController
        )
    }
}
