package com.selriren.nivbible.audiobible.view.verseeditor

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.EditImageViewModel
import com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// The verse image editor: for now only their titles
// the height of a background cell
var selectedheight = 150

@Composable
fun verseimage(mainActivity: MainActivity, navController: NavHostController, index: String?, booknum: String?, chapternum: String?, BibleViewModels: String?) {
    Text("Verse Image")
}

@Composable
fun Imageedit(navController: NavHostController, mainActivity: MainActivity, index: String?, indextext: String?, viewmodel: EditImageViewModel, booknum: String?, chapternum: String?, BibleViewModels: String?) {
    Text("Edit Image")
}

// A background cell of the verse image editor
@OptIn(ExperimentalMaterialApi::class)
internal fun VerseditorVerseimageClosure3x2x1x1(
    index: Int,
    imageview: AtomicReference<images_viewmodel?>,
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    indexxx: AtomicReference<MutableState<Int>?>,
    coroutineScope: CoroutineScope,
    shareBottomSheet: ModalBottomSheetState
): @Composable () -> Unit = {
}
