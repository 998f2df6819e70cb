package com.selriren.gnbbible.view

import android.content.Context

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

// The content of a search result card
internal fun ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1(
    mainActivity: MainActivity,
    fontFamily: FontFamily,
    dirty1: Int,
    viewModel: AtomicReference<BibleViewModel?>,
    allBooksContent: AtomicReference<List<verse>?>,
    index: Int,
    clipboardManager: ClipboardManager,
    toast: MutableState<Boolean>,
    loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    navController: NavHostController,
    context: Context
): @Composable () -> Unit = {
    Text(allBooksContent.get()!![index].content, fontFamily = fontFamily)
}
