/*
 * Builds the composable label for the Font Size tab: a centred, full-width Text sized from
 * utils.default_fontSize through nonScaledSp and drawn in the family from fonterFamily. The tab
 * title therefore changes face once a font is picked.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selriren.nivbible.audiobible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

/**
 * The label turns blue only while fontChecker holds 2, as written by FontSizeTabClick; 1 or any
 * other value leaves it white. The reference is dereferenced with !! on each composition, so it
 * must be set first.
 */
fun FontSizeTabLabel(
    fontChecker: AtomicReference<MutableState<Int>?>,
    fonterFamily: MutableState<FontFamily> ): @Composable () -> Unit = {
    Text(
        text = "Font Size",
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        color =
        if (fontChecker.get()!!.value == 2) Color.Blue else Color.White,
        fontSize =
        utils.default_fontSize.nonScaledSp,
        fontFamily = fonterFamily.value,
        textAlign = TextAlign.Center
    )
}
