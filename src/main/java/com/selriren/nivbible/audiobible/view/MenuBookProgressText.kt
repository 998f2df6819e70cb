/*
 * Shows a counter as a rounded percentage of a total in a centred green label, reading both values
 * from shared atomic references on each composition.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class MenuBookProgressText(private val getcounter: AtomicReference<Int?>, private val tot_coun: AtomicReference<Int?>) {

    @Composable
    operator fun invoke() {
        // Both references must be non-null; multiplying by 100.0 forces floating-point division
        // before rounding, so 3 of 7 gives 42.857, shown as "43%".
        val prercetage=Math.round((getcounter.get()!! * 100.0 / tot_coun.get()!!).toDouble()).toString()+"%"

        // The arguments after the text are positional: modifier, then color, then fontSize.
        Text(prercetage,
            Modifier.padding(
                if (utils.APPTYPE == 2) 7.dp else 15.dp),Color.Green,
            getNonScaledSp(utils.default_fontSize), fontFamily=FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center)
    }
}
