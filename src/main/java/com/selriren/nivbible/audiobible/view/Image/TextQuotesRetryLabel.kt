/*
 * Fills a RowScope content slot with a refresh icon followed by the localized retry string, both
 * in DarkBlue. Because the class implements @Composable (RowScope) -> Unit, an instance can stand
 * in for a row-scoped content lambda. The supplied RowScope is never used, and the items are
 * wrapped in a Row of their own.
 */
package com.selriren.nivbible.audiobible.view.Image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp
import com.selriren.nivbible.audiobible.ui.theme.DarkBlue
import com.selriren.nivbible.audiobible.view.utils

/**
 * The activity is held for as long as this object lives and is used only to resolve
 * R.string.feedbace_Retry.
 */
class TextQuotesRetryLabel(    private val mainActivity: MainActivity
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {

            // Start arrangement with Top alignment packs the icon and label to the left and lines
            // up their top edges.
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {


                // The empty contentDescription gives accessibility services no label for the icon.
                // The end padding of 4.dp separates it from the text.
                Icon(
                    painterResource(id = R.drawable.refresh),
                    contentDescription = "", modifier = Modifier.padding(end = 4.dp)
                    ,
                    tint = DarkBlue
                )



                // The size is getNonScaledSp applied to utils.default_fontSize.
                Text(
                    text = mainActivity.getResources().getString(R.string.feedbace_Retry),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    color = DarkBlue,
                    fontSize = getNonScaledSp(utils.default_fontSize)

                )

            }




    }


}
