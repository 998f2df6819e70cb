/*
 * Route content for Imageedit: it sets the back condition to "Imageeditor" and forwards six route
 * arguments plus the EditImageViewModel given at construction.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.EditImageViewModel
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.verseeditor.Imageedit

class ImageEditorDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
    private val viewmodel: EditImageViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("Imageeditor")
        // arguments!! throws if the bundle is absent. Missing keys are passed as nullable strings,
        // so they reach Imageedit as null rather than "null".
        Imageedit(
            navController,
            mainActivity,
            it.arguments!!.getString("index"),
            it.arguments!!.getString("indextext"),
            viewmodel,
            it.arguments!!.getString("booknum"),
            it.arguments!!.getString("chapternum"),
            it.arguments!!.getString("BibleViewModels")
        )
    }
}
