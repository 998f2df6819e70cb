/*
 * Renders a book's position in the list as bold white centred text, with the same padding as the
 * chapter count, as a composable function object.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selriren.nivbible.audiobible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

internal class BookNumberText(
    private val index: Int,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = "${index + 1}",
            modifier = Modifier.padding(
                2.dp, 10.dp, 5.dp,
                10.dp
            ),
            color = Color.White, fontSize = 20.nonScaledSp,
            fontWeight = FontWeight.Bold,
            fontFamily = fonterFamily.get()!!.value,
            textAlign = TextAlign.Center
        )
    }
}
