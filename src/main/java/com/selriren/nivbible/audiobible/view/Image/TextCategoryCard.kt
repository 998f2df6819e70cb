/*
 * Renders one category name, picked by position from the shared textresponse data, centred in bold
 * black text on a full-width white column. Because the class implements the @Composable () -> Unit
 * function type, an instance can be passed wherever a composable content lambda is expected. The
 * data is read with !!, so textresponse must be non-null and index must be inside its data list
 * whenever the card is composed; otherwise composition throws.
 */
package com.selriren.nivbible.audiobible.view.Image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp
import com.selriren.nivbible.audiobible.view.utils

/**
 * index is fixed at construction, but the entry is looked up again on every composition, so the
 * card shows whatever item sits at that position at the time.
 */
class TextCategoryCard(
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

            // Center alignment and arrangement put the single Text in the middle of the column
            // horizontally and vertically.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                // The shadow is also black, with a one-pixel offset right and down and no blur, so
                // it draws a hard duplicate of the glyphs that thickens the bold text. The size
                // comes from getNonScaledSp applied to utils.fontsizefortoppar.
                Text(
                    text = textresponse!!.data[index].category_name,
                    modifier = Modifier.padding(start = 5.dp
                        , top = 0.dp, end = 5.dp, bottom = 0.dp)
                    ,

                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = Color.Black,

                    fontFamily = FontFamily(Font(R.font.regular)),


                    style = TextStyle(
                        fontSize = getNonScaledSp(utils.fontsizefortoppar) ,

                        shadow = Shadow(Color.Black,
                            offset = Offset(1f, 1f), blurRadius = 0f
                        )
                    ),

                )
            }

    }


}
