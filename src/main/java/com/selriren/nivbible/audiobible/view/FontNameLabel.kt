/*
 * Builds the composable label for one font choice: the entry at index in textlist, shown as its
 * own text in that entry's fontStyle, white and centred. ChooseFontClick uses the same list and
 * index when that entry is tapped.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selriren.nivbible.audiobible.Entity.roomEntity.fontsetter
import com.selriren.nivbible.audiobible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

/**
 * textlist is read when the lambda runs, not when FontNameLabel is called. By then it must hold a
 * non-null list with index in range, or !! or the index lookup throws.
 */
fun FontNameLabel(textlist: AtomicReference<List<fontsetter>?>,
                    index: Int,
                    valuegetter: MutableState<String>
): @Composable () -> Unit = {
    Text(
        text = textlist.get()!![index].text,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp),
        color =
        Color.White,
        fontSize =
        utils.default_fontSize.nonScaledSp,
        fontFamily =
        textlist.get()!![index].fontStyle,
        textAlign = TextAlign.Center)
    if (valuegetter.value == textlist.get()!![index].text){

    }
}
