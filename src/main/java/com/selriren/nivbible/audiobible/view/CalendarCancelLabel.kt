/*
 * Supplies the cancel caption as a stored composable lambda, showing the label_cancel string in
 * light gray with the regular font.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp

/**
 * The RowScope receiver lets it be passed directly as row content, such as a Material Button's
 * content slot.
 */
internal val CalendarCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.label_cancel),
        color = Color.LightGray,
        fontSize = getNonScaledSp(utils.default_fontSize),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
