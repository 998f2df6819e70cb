/*
 * Holds composable slot lambdas for a report choice: an empty header and text labels for the
 * report and cancel actions. Both labels share the default font size, passed through
 * getNonScaledSp, and the regular font resource, so they render alike.
 */
package com.selriren.nivbible.audiobible.view.video

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp
import com.selriren.nivbible.audiobible.view.utils

object VideoPlayContent {
    /**
     * Emits nothing, so any slot given this lambda shows no header content.
     */
    internal val reportSheetHeader: @Composable () -> Unit = {}

    /**
     * The RowScope receiver lets this be passed as the content slot of a row-based button.
     */
    internal val reportLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.label_report), fontSize = getNonScaledSp(
                utils.default_fontSize
            ), fontFamily = FontFamily(Font(R.font.regular))
        )
    }

    /**
     * Matches reportLabel's styling and differs only in the string resource.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.label_cancel), fontSize = getNonScaledSp(
                utils.default_fontSize
            ), fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
