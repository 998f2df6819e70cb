/*
 * Draws one rounded tile for the book at index in readName, labelled with its position counted
 * from index 39. The tile is pink when that book's title equals the view model's name for the book
 * number saved under utils.booknum_key, and light cyan otherwise. Because it implements a
 * composable function type, a grid can build one tile per index and call it directly.
 */
package com.selriren.nivbible.audiobible.view

import android.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selriren.nivbible.audiobible.Entity.roomEntity.Book
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * readName must hold at least index + 1 books, and both references must be set before the first
 * composition, or the !! reads throw.
 */
class NewTestamentBookNumberTile(
    private val vm:AtomicReference<BibleViewModel?>,
    private val mainActivity: MainActivity,
    private val readName:AtomicReference<List<Book>?>,
    private val index:Int,) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // clip comes before padding, so the background is drawn 2.dp inside the rounded tile
        // bounds.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .padding(2.dp)
                .background(
                    // highlight the book that is currently selected
                    if (vm.get()!!.getBookname(utils.sharedHelper.getInt(mainActivity, utils.booknum_key)) == (readName.get()!![index].title)) {
                        ColorValue(Color.parseColor("#FCC2D0"))
                    } else {
                        ColorValue(Color.parseColor("#C0FAF6"))
                    }
                )
        ) {
            // Subtracting 39 makes index 39 show "1" and index 65 show "27".
            Text(
                text = (index + 1).minus(39).toString(),
                modifier = Modifier.align(Alignment.Center),
                color = ColorValue(0xFF000000),
                fontSize = getNonScaledSp(20),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,

                )
        }
    }

}
