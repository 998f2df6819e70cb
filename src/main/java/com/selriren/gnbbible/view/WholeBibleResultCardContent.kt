package com.selriren.gnbbible.view

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

// The content of a result card over the whole Bible: the verse reference and text, with copy, read and share
internal fun WholeBibleResultCardContent(
    mainActivity: MainActivity,
    fontFamily: FontFamily,
    viewModel: AtomicReference<BibleViewModel?>,
    results: AtomicReference<List<verse>?>,
    index: Int,
    clipboardManager: ClipboardManager,
    toast: MutableState<Boolean>,
    loading: AtomicReference<MutableState<Boolean>?>,
    navController: NavHostController,
    context: Context
): @Composable () -> Unit = {
    ResultCardContent(
        viewModel, results.get()!![index], fontFamily,
        WholeBibleResultCopyClick(viewModel, results, index, clipboardManager, mainActivity, toast),
        { WholeBibleResultCopyIcon(mainActivity)() },
        WholeBibleResultReadClick(loading, mainActivity, results, index, navController, viewModel),
        { WholeBibleResultReadIcon(mainActivity)() },
        WholeBibleResultShareClick(viewModel, results, index, context),
        { WholeBibleResultShareIcon(mainActivity)() }
    )
}
