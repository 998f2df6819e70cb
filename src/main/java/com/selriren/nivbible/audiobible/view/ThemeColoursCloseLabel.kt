/*
 * Supplies row content that draws the label_Close string in black with the regular font. The text
 * is read through the passed MainActivity's resources each time the content composes.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.nonScaledSp

internal class ThemeColoursCloseLabel(
    private val mainActivity: MainActivity
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The colour stays black whatever the theme or dark mode, and the size goes through
        // nonScaledSp on utils.default_fontSize instead of plain sp.
        Text(
            text = mainActivity.resources.getString(R.string.label_Close),
            color = Color.Black,
            fontSize = utils.default_fontSize.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }

}
