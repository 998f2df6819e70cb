/*
 * Renders a progress percentage in green, computed from two shared counters each time it composes,
 * with less padding in app type 2.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.concurrent.atomic.AtomicReference

internal class BookProgressText(
    private val getcounter: AtomicReference<Int?>,
    private val totCoun: AtomicReference<Int?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = ((Math.round(
                (getcounter.get()!! * 100.0 / totCoun.get()!!).toDouble()
            )).toString() + "%"),
            modifier = Modifier.padding(all = (if (utils.APPTYPE == 2) 7.dp else 15.dp)),
            color = Color.Green, fontFamily = fonterFamily.get()!!.value,
            textAlign = TextAlign.Center
        )
    }
}
