/*
 * Label for a read action: the label_read string followed by a forward arrow, centred vertically
 * and spread evenly along a row. Being typed as a composable taking RowScope, it fits a content
 * slot that expects RowScope content, such as a Material button's. Text colour and icon tint each
 * switch on utils.APPTYPE, black when it is 2 and white otherwise, so they always match.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp

@Suppress("ObjectLiteralToLambda")
internal object CalendarReadLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        // fillMaxSize lets the row take all the space its parent allows, so SpaceEvenly has room
        // to spread the text and icon apart.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The size comes from utils.default_fontSize passed through getNonScaledSp, not from a
            // fixed sp literal.
            Text(
                stringResource(R.string.label_read),
                fontFamily = FontFamily(Font(R.font.regular)),
                color = if (utils.APPTYPE == 2) Color.Black else Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize)
            )
            // With a null content description the arrow is treated as decorative, and
            // accessibility services announce only the text.
            Icon(
                Icons.Default.ArrowForward,
                contentDescription = null,
                tint = if(utils.APPTYPE==2) Color.Black else Color.White
            )
        }
    }
}
