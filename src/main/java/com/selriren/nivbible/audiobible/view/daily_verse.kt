/*
 * Shows the verses of the day as a scrolling list of cards under a back bar. It reads them through
 * three view models, each wrapped in an AtomicReference so the card builders can share them. The
 * card content composes the day, the book-chapter-verse reference and the verse text, plus copy,
 * read and share buttons whose handlers get the same models and state. toast and loading are
 * created here and passed down, so handlers can raise a message or a loading line on this screen.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.selriren.gnbbible.view.colorsList
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_of_the_day_viewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

// The verses of the day, newest first, as coloured cards
@Composable
fun daily_verse(mainActivity: MainActivity, navController: NavHostController) {
    // viewModel() supplies the model; the wrapper only lets the card code take it as a shared
    // reference.
    val verseOfTheDay = AtomicReference<verse_of_the_day_viewModel?>(viewModel())
    val verseViewModels = AtomicReference<verse_viewModel?>(viewModel())
    val bibleViewModels = AtomicReference<BibleViewModel?>(viewModel())
    val clipboardManager = LocalClipboardManager.current
    val toast = remember { mutableStateOf(false) }
    // The read handler gets this flag; the loading text shows while it is true.
    val loading = remember { AtomicReference<MutableState<Boolean>?>(mutableStateOf(false)) }
    // The count is read once, on the first composition. A later change in the data's size does not
    // change how many cards are shown.
    val count = remember { verseOfTheDay.get()!!.getdata().size }

    // AlertToast shows utils.ALERTCONTENT as a toast when a copy handler sets toast, then clears
    // the flag.
    AlertToast(mainActivity, toast)
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = DailyVerseBackClick(navController)) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
            Text(stringResource(R.string.label_dailyverse), fontWeight = FontWeight.Bold)
        }
        if (loading.get()!!.value) Text(stringResource(R.string.label_loading), Modifier.padding(8.dp))
        // With no entries the list below is still composed, with zero items.
        if (count == 0) Text(stringResource(R.string.label_no_verse_of_the_day), Modifier.padding(16.dp))
        LazyColumn {
            // DailyVerseCard is given the shared state and then called with this item scope and
            // the index; a new reference to colorsList is made for each item.
            items(count) { index ->
                DailyVerseCard(
                    verseOfTheDay, AtomicReference(colorsList), verseViewModels, mainActivity, bibleViewModels,
                    clipboardManager, toast, loading, navController
                )(this, index)
            }
        }
    }
}

// The content of a verse-of-the-day card: the day, the reference and the verse, with copy, read and share
internal fun DailyVerseCardContent(
    verseViewModels: AtomicReference<verse_viewModel?>,
    verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    index: Int,
    mainActivity: MainActivity,
    bibleViewModels: AtomicReference<BibleViewModel?>,
    colorsList: AtomicReference<List<Color>?>,
    colorIndex: AtomicReference<Int?>,
    clipboardManager: ClipboardManager,
    toast: MutableState<Boolean>,
    loading: AtomicReference<MutableState<Boolean>?>,
    navController: NavHostController
): @Composable () -> Unit = {
    val day = verseOfTheDay.get()!!.getdata()[index]
    Column(Modifier.padding(10.dp)) {
        // The day line comes from DailyVerseDayText for the same index.
        DailyVerseDayText(verseOfTheDay, index)()
        // Chapter and verse are stored from zero, so one is added for display. For example,
        // chapter 2 and verse 15 show as "3 : 16" after the book name.
        Text(
            bibleViewModels.get()!!.getBookname(day.book_Id) + " " + (day.chapter + 1) + " : " + (day.verse.toInt() + 1),
            fontWeight = FontWeight.Bold
        )
        // The verse text is looked up with the same zero-based book, chapter and verse as stored.
        Text(verseViewModels.get()!!.getverse(day.book_Id, day.chapter, day.verse.toInt()))
        Row {
            // The copy handler gets the clipboard and toast, so a copy can bring up the message at
            // the top of the screen.
            TextButton(onClick = DailyVerseCopyClick(bibleViewModels, verseOfTheDay, index, verseViewModels, clipboardManager, mainActivity, toast)) {
                DailyVerseCopyLabel(mainActivity)(this)
            }
            // The read handler gets loading and the nav controller, so it can show the loading
            // line and leave this screen.
            TextButton(onClick = DailyVerseReadClick(verseOfTheDay, index, mainActivity, loading, navController, bibleViewModels)) {
                DailyVerseReadLabel(mainActivity)(this)
            }
            // The share handler gets the same models as copy but no toast or clipboard.
            TextButton(onClick = DailyVerseShareClick(bibleViewModels, verseOfTheDay, index, verseViewModels, mainActivity)) {
                DailyVerseShareLabel(mainActivity)(this)
            }
        }
    }
}
