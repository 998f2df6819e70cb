package com.selriren.nivbible.audiobible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_of_the_day_viewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

// The verses of the day: for now only its title

@Composable
fun daily_verse(mainActivity: MainActivity, navController: NavHostController) {
    Text("Daily Verse")
}

// Picks the daily notification's time
fun NotfiicationTime(mainActivity: MainActivity, hour: MutableState<Int>, minutes: MutableState<Int>, timestamp: MutableState<Long>) {
}

internal fun DailyVerseDailyVerseClosure1x3x1x1(
    verseViewModels: AtomicReference<verse_viewModel?>,
    verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    index: Int,
    mainActivity: MainActivity,
    bibleViewModels: AtomicReference<BibleViewModel?>,
    colorsList: AtomicReference<List<Color>?>,
    rating: AtomicReference<Int?>,
    clipboardManager: ClipboardManager,
    toast: MutableState<Boolean>,
    loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    navController: NavHostController
): @Composable () -> Unit = {
    DailyVerseDailyVerseClosure1x3x1x1x1x1x1(verseOfTheDay, index)()
}
