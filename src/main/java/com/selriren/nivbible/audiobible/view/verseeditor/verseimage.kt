/*
 * Builds a picture of a verse. verseimage shows the server's backgrounds in a grid, with one extra
 * cell for a picture from the device. The chosen index selects the background, and -1 means none
 * is chosen, which disables Continue and Share. Share draws the verse onto the picture with
 * verseBitmap, saves it through EditImageRepositoryImpl and opens the share chooser. Continue
 * passes the index in the route to Imageedit. Imageedit resolves the same index with backgroundOf,
 * previews filters, and saves and shares through EditImageViewModel. pickedImage is a top-level
 * var, so the device picture chosen in the grid is still there when Imageedit resolves its index.
 */
package com.selriren.nivbible.audiobible.view.verseeditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.EditImageRepositoryImpl
import com.selriren.nivbible.audiobible.view.EditImageViewModel
import com.selriren.nivbible.audiobible.view.applyFilter
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// the height of a background cell
var selectedheight = 150

// the picture the user picked from the device, the background after the server's ones
var pickedImage: Uri? = null

// "Book chapter : verse" and the verse's text
@Composable
private fun verseText(book: String?, chapter: String?, verse: String?): String {
    // The view models are fetched before any early return, so every call makes the same composable
    // calls.
    val vm: BibleViewModel = viewModel()
    val verses: verse_viewModel = viewModel()
    // Any missing or non-numeric argument gives "". Example: "0 ", "2", "15" become 0, 2, 15 and
    // give "Name 3 : 16", a blank line, then the verse.
    val b = book?.trim()?.toIntOrNull() ?: return ""
    val c = chapter?.trim()?.toIntOrNull() ?: return ""
    val v = verse?.trim()?.toIntOrNull() ?: return ""
    return vm.getBookname(b) + " " + (c + 1) + " : " + (v + 1) + "\n\n" + verses.getverse(b, c, v)
}

// The backgrounds the server offers for verse pictures
@Composable
private fun backgrounds(): images_viewmodel {
    val images: images_viewmodel = viewModel()
    // Runs once when this enters the composition. The category comes from the "imagecatid"
    // preference, or "1" when none is stored.
    LaunchedEffect(Unit) { images.getImages(utils.sharedHelper.getString(images.getApplication(), "imagecatid") ?: "1") }
    return images
}

// The picture of the background chosen: one of the server's, or the user's own after them
private fun backgroundOf(images: images_viewmodel, index: Int): Uri? {
    // An index inside the server list gives that picture. An index equal to the list's size gives
    // pickedImage, which may be null. Anything else gives null. Example: 12 images loaded, so 12
    // gives the device picture, while -1 and 13 give null.
    return images.images.getOrNull(index)?.let { Uri.parse(it.image) } ?: pickedImage.takeIf { index == images.images.size }
}

// The verse drawn over the picture, its lines wrapped to the picture's width
fun verseBitmap(background: Bitmap, verse: String): Bitmap {
    // Drawing needs a mutable bitmap, so the text goes onto a copy and the passed bitmap is left
    // as it was.
    val result = background.copy(Bitmap.Config.ARGB_8888, true)
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        // The text size scales with the picture. Example: 1080 px wide gives 60 px text.
        textSize = result.width / 18f
        setShadowLayer(2f, 1f, 1f, android.graphics.Color.BLACK)
    }
    val canvas = Canvas(result)
    // One text size of margin on the left and top. The wrap width below takes a margin off each
    // side: 1080 − 2 × 60 = 960 px.
    canvas.translate(paint.textSize, paint.textSize)
    @Suppress("DEPRECATION")
    StaticLayout(verse, paint, result.width - 2 * paint.textSize.toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).draw(canvas)
    return result
}

// Hands a saved picture to the share sheet
fun sharePicture(mainActivity: MainActivity, picture: Uri) {
    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the picture's content URI.
    val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, picture).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    mainActivity.startActivity(Intent.createChooser(intent, null))
}

// A verse over a background of the server's or the user's own: a grid to choose it, continue to the editor,
// or the share sheet
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun verseimage(mainActivity: MainActivity, navController: NavHostController, index: String?, booknum: String?, chapternum: String?, BibleViewModels: String?) {
    val imageview = backgrounds()
    val verse = verseText(booknum, chapternum, index)
    // The chosen cell: -1 before any choice, up to images.size for the device picture.
    val indexxx = remember { mutableStateOf(-1) }
    val shareBottomSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // GetContent gives null when the user backs out, and the current choice is then kept. A pick
    // selects the last cell.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            pickedImage = uri
            indexxx.value = imageview.images.size
        }
    }
    // Resolved on every recomposition, so it follows both the choice and the list once it loads.
    val background = backgroundOf(imageview, indexxx.value)
    ModalBottomSheetLayout(
        sheetState = shareBottomSheet,
        sheetContent = {
            if (background == null) {
                // This content is used whenever no background is chosen.
                VerseEditorContent.emptyShareSheet()
            } else {
                TextButton(onClick = {
                    coroutineScope.launch {
                        val repository = EditImageRepositoryImpl(mainActivity)
                        // Any failure while preparing, drawing or saving gives null, and nothing
                        // is shared. The sheet is hidden either way.
                        runCatching { repository.saveFilteredImage(verseBitmap(repository.prepareImagePreview(background), verse)) }
                            .getOrNull()?.let { sharePicture(mainActivity, it) }
                        HideShareSheet(shareBottomSheet)(this)
                    }
                }, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.label_share)) }
            }
        }
    ) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                if (background != null) Image(rememberAsyncImagePainter(background), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Text(verse, Modifier.padding(12.dp), color = if (background == null) Color.Black else Color.White, textAlign = TextAlign.Center)
            }
            Row {
                // The chosen index comes first, then the verse, book and chapter. The " /"
                // separators can leave spaces, which Imageedit trims.
                Button(
                    onClick = {
                        navController.navigate(Screen.Imageeditor.route + " /${indexxx.value} /$index /$booknum /$chapternum /$BibleViewModels")
                    },
                    enabled = background != null,
                    modifier = Modifier.padding(8.dp),
                    content = VerseEditorContent.continueLabel
                )
                TextButton(onClick = { coroutineScope.launch { shareBottomSheet.show() } }, enabled = background != null) {
                    Text(stringResource(R.string.label_share))
                }
            }
            // One cell more than the server's pictures; that last cell picks a picture from the
            // device.
            LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                items(imageview.images.size + 1) { cell ->
                    VerseImageCell(AtomicReference(imageview), launcher, AtomicReference(indexxx), coroutineScope, shareBottomSheet)(this, cell)
                }
            }
        }
    }
}

// A background cell: a picture of the server's that a tap selects, or the last, which picks the user's own
@OptIn(ExperimentalMaterialApi::class)
internal fun VerseImageCellContent(
    index: Int,
    imageview: AtomicReference<images_viewmodel?>,
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    indexxx: AtomicReference<MutableState<Int>?>,
    coroutineScope: CoroutineScope,
    shareBottomSheet: ModalBottomSheetState
): @Composable () -> Unit = {
    val image = imageview.get()!!.images.getOrNull(index)
    val selected = indexxx.get()!!.value == index
    val modifier = Modifier.fillMaxSize().border(if (selected) 3.dp else 0.dp, Color.Blue)
    if (image != null) {
        // A tap selects this cell, and the 3dp blue border follows the selected index.
        Image(
            rememberAsyncImagePainter(image.image), image.id,
            modifier.clickable { indexxx.get()!!.value = index },
            contentScale = ContentScale.Crop
        )
    } else {
        // Only opens the picker. The selection moves to this cell in verseimage's result callback,
        // once a picture comes back.
        Box(modifier.clickable { launcher.launch("image/*") }, contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.label_your_picture), textAlign = TextAlign.Center)
        }
    }
}

// The chosen background with the verse on it, a row of filters, save and share
@Composable
fun Imageedit(
    navController: NavHostController,
    mainActivity: MainActivity,
    index: String?,
    indextext: String?,
    viewmodel: EditImageViewModel,
    booknum: String?,
    chapternum: String?,
    BibleViewModels: String?
) {
    // Fetches the background list in this screen too, because the index in the route only means
    // something against that list.
    val images = backgrounds()
    val verse = verseText(booknum, chapternum, indextext)
    // A missing or non-numeric index becomes -1, and so no background. The list may still be empty
    // on the first pass, giving null. Once the images load, the next recomposition resolves the
    // index to a background.
    val background = backgroundOf(images, index?.trim()?.toIntOrNull() ?: -1)
    // Keyed on the background, so the preview is prepared again whenever it resolves or changes. A
    // null background is skipped.
    LaunchedEffect(background) { background?.let { viewmodel.prepareImagePreview(it) } }
    // Runs whenever saved changes, and on entry too. It toasts only while saved is non-null.
    LaunchedEffect(viewmodel.saved) {
        if (viewmodel.saved != null) utils.ToastMessage(mainActivity, mainActivity.getString(R.string.label_saved))
    }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().height(260.dp), contentAlignment = Alignment.Center) {
            viewmodel.filtered?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
            // On screen, the verse is a Compose Text over the image. The saved file gets it drawn
            // in by verseBitmap.
            Text(verse, Modifier.padding(12.dp), color = Color.White, textAlign = TextAlign.Center)
        }
        LazyRow {
            items(viewmodel.filters.size) { i ->
                val filter = viewmodel.filters[i]
                Column(
                    Modifier.padding(6.dp).clickable { viewmodel.preview?.let { viewmodel.filtered = applyFilter(it, filter.name) } },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(filter.filterPreview.asImageBitmap(), filter.name, Modifier.height(60.dp))
                    Text(filter.name)
                }
            }
        }
        Row {
            // Draws the verse onto the filtered picture and saves the result. Nothing happens
            // before a filtered picture exists.
            TextButton(onClick = { viewmodel.filtered?.let { viewmodel.saveFilteredImage(verseBitmap(it, verse)) } }) { Text(stringResource(R.string.label_save)) }
            // Share is enabled only after a save has set saved.
            TextButton(onClick = { viewmodel.saved?.let { sharePicture(mainActivity, it) } }, enabled = viewmodel.saved != null) {
                Text(stringResource(R.string.label_share))
            }
        }
    }
}
