/*
 * Composable function object that shows reading progress as a whole percentage: the read counter
 * times 100, divided by the total.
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

class NewTestamentProgressText(private val getcounter:AtomicReference<Int?>, private val tot_coun:AtomicReference<Int?>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Integer division truncates before Math.round sees the value, so 259 of 260 gives
        // 25900/260 = 99, shown as "99%". A total of 0 throws ArithmeticException, and unset
        // references throw NullPointerException.
        Text(
            text = (Math.round(
                (getcounter.get()!!.times(100)
                    .div(tot_coun.get()!!)
                    .toDouble())
            )
                .toString() + "%"),
            modifier = Modifier.padding(15.dp),
            color = Color.Green,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
        )
    }
}
