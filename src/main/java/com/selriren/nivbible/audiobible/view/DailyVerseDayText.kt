/*
 * Renders the day-of-month number for the verse-of-the-day entry at index. It is bold and centred,
 * and shown as a zero-padded two-digit string. The verseOfTheDay reference must hold a value, and
 * index must be valid, whenever this composes.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.nonScaledSp
import com.selriren.nivbible.audiobible.viewModel.verse_of_the_day_viewModel
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicReference

internal class DailyVerseDayText(
    private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shows the day of month of the verse's timestamp
        Text(
            text = SimpleDateFormat("dd").format(verseOfTheDay.get()!!.getdata()[index].timestamp),
            modifier = (Modifier.fillMaxSize()).padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
            color = Color.Black,
            fontSize = utils.default_fontSize.nonScaledSp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
    }
}
