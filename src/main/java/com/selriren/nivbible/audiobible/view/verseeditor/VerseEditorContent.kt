/*
 * Holds reusable Compose content lambdas for the verse editor: a white text label read from the
 * continue string resource, typed as a RowScope extension so it fits row-style content slots, and
 * a lambda that draws nothing.
 */
package com.selriren.nivbible.audiobible.view.verseeditor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp
import com.selriren.nivbible.audiobible.view.utils

/**
 * As an object, each lambda is created once and the same instance is shared by every caller.
 */
object VerseEditorContent {
    //<editor-fold desc="Continue verse button">
    internal val continueLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.label_continue),
            color = Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(resId = R.font.regular))
        )
    }
    //</editor-fold>

    // Empty content slot
    internal val emptyShareSheet: @Composable () -> Unit = {
    }
}
