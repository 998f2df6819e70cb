/*
 * Draws one lazy-list item as a coloured card for a verse-of-the-day entry. The class is itself a
 * composable function of item scope and index, so an instance can be passed straight to a lazy
 * list builder. It picks a background colour from the shared colour list, then hands each shared
 * reference and the chosen colour index to DailyVerseCardContent, which fills the card.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_of_the_day_viewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

class DailyVerseCard (
    private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    private val colorsList: AtomicReference<List<Color>?>,
    private val verseViewModels: AtomicReference<verse_viewModel?>,
    private val mainActivity: MainActivity,
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loading: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Index into the card colour list for this item
        val colorIndex = AtomicReference<Int?>()

        if (index > 5) {
            // Indices above 5 wrap around the colour list; with six colours, index 8 gives 8 % 6 =
            // 2.
            colorIndex.set(index % colorsList.get()!!.size)
        } else {
            // Indices 0 to 5 use the colour at the same position in the list.
            colorIndex.set(index)
        }

        // The card is drawn only when the verse data has an entry at this index; otherwise the
        // item renders nothing. This read and the colour lookup both throw if their reference is
        // still null.
        if (verseOfTheDay.get()!!.getdata().size > index) {
            Card(
                Modifier.padding(10.dp), backgroundColor = colorsList.get()!![colorIndex.get()!!],
                content = DailyVerseCardContent(
                    verseViewModels,
                    verseOfTheDay,
                    index,
                    mainActivity,
                    bibleViewModels,
                    colorsList,
                    colorIndex,
                    clipboardManager,
                    toast,
                    loading,
                    navController
                )
            )
        }
    }

}
