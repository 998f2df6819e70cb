/*
 * Shows the Bible's books as two grids of three columns: 39 old testament books, then 27 new
 * testament ones. Each cell gets its read count from the marks table. Tapping a cell opens a
 * dialog of that book's chapters. Picking a chapter stores the book and chapter in preferences and
 * navigates to the reading route. The dialog reads its title, chapter count and book from the
 * top-level vars below. Those vars must be set before the dialog's flag turns true. menuscreenHome
 * adds a bottom sheet with the first banner the database returns.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.selriren.nivbible.audiobible.Entity.roomEntity.Book
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.repository.MarkRep
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

private var oneTimeCall = true
private var demourl = ""

fun setOneTimeCall(value: Boolean) {
    oneTimeCall = value
}

fun setDemourl(url: String) {
    demourl = url
}

// the book tapped in a book menu (its index among the 66), whose chapters its dialog offers
var booknumber = 0
/**
 * Shown as the chapter dialog's title and passed as the title segment of the reading route.
 */
var booktitle_toalerttop = ""
/**
 * How many chapter numbers the dialog lists; 0 gives an empty grid.
 */
var no_of_chapter = 0

// The book menu of route menu: the old and the new testament's books in grids
@Composable
fun menuscreen(navController: NavHostController, mainActivity: MainActivity) {
    // Stores "Menu" in utils.screenBackHandler each time this composes.
    utils.setScreenBackHandler("Menu")
    // Each cell stacks three pieces: the book tile, the progress text and the chapter tile. The
    // factories return composables, which are invoked at once with ().
    BookGrids(navController, mainActivity) { vm, readName, index, read ->
        Box(Modifier.size(60.dp)) { MenuBookNumberTile(vm, mainActivity, readName, index)() }
        // Both the read count and the book's chapter_count are wrapped in fresh AtomicReferences
        // on each composition.
        MenuBookProgressText(AtomicReference(read), AtomicReference(readName.get()!![index].chapter_count))()
        Box(Modifier.size(40.dp)) { MenuChapterCountTile(vm, mainActivity, readName, index)() }
    }
}

// The book menu of route hambarMenuScreen, with today's banner; the new testament's books are numbered from 1
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun menuscreenHome(navController: NavHostController, mainActivity: MainActivity, playvalue: MutableState<String>) {
    // Queried once per composition, because the block is in remember. The query passes the first
    // composition's time, the stored subscription id and APPTHEME as a string. Only the first
    // banner found is kept. Example: no subscription stored and theme 5 gives arguments (now, "0",
    // "5").
    val banner = remember {
        val subscription = utils.sharedHelper.getString(mainActivity, "subscription_id") ?: "0"
        bibleDatabase.getInstance(mainActivity).bannerdao()
            .displayAllBaner(System.currentTimeMillis(), subscription, utils.APPTHEME.toString()).firstOrNull()
    }
    // The sheet opens fully expanded only when a banner was found. skipHalfExpanded leaves only
    // two states, hidden and expanded.
    val bannerSheet = rememberModalBottomSheetState(
        if (banner == null) ModalBottomSheetValue.Hidden else ModalBottomSheetValue.Expanded,
        confirmValueChange = BannerSheetConfirmValueChange,
        skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetState = bannerSheet,
        sheetContent = {
            if (banner != null) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        rememberAsyncImagePainter(banner.image),
                        contentDescription = stringResource(R.string.label_banner),
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                        contentScale = ContentScale.Crop
                    )
                    // hide() suspends while the sheet animates, so it runs in the remembered
                    // scope.
                    TextButton(onClick = { scope.launch { bannerSheet.hide() } }) { Text(stringResource(R.string.label_Close)) }
                }
            } else {
                // With no banner, the sheet starts Hidden and holds only this 1dp box.
                Box(Modifier.size(1.dp))
            }
        }
    ) {
        // Indices 0–38 take the old testament tiles and 39–65 take the new testament ones,
        // matching the two ranges BookGrids lays out.
        BookGrids(navController, mainActivity) { vm, readName, index, read ->
            val chapters = AtomicReference<Int?>(readName.get()!![index].chapter_count)
            if (index < 39) {
                Box(Modifier.size(60.dp)) { OldTestamentBookNumberTile(vm, mainActivity, readName, index)() }
                OldTestamentProgressText(AtomicReference(read), chapters)()
                Box(Modifier.size(40.dp)) { OldTestamentChapterCountTile(vm, mainActivity, readName, index)() }
            } else {
                Box(Modifier.size(60.dp)) { NewTestamentBookNumberTile(vm, mainActivity, readName, index)() }
                NewTestamentProgressText(AtomicReference(read), chapters)()
                Box(Modifier.size(40.dp)) { NewTestamentChapterCountTile(vm, mainActivity, readName, index)() }
            }
        }
    }
}

// The two grids; a cell shows the book's number, its read progress and its chapter count, and a tap offers
// the book's chapters, of which the one picked opens in the reading screen
@Composable
private fun BookGrids(
    navController: NavHostController,
    mainActivity: MainActivity,
    cell: @Composable (AtomicReference<BibleViewModel?>, AtomicReference<List<Book>?>, Int, Int) -> Unit
) {
    // The reference is rebuilt on every composition. viewModel() returns the same instance from
    // the owner's store each time.
    val vm = AtomicReference<BibleViewModel?>(viewModel())
    // The book list is captured once. Every index up to 65 is read from it with !!, so it must be
    // non-null and hold at least 66 books.
    val readName = remember { AtomicReference<List<Book>?>(vm.get()!!.readAllbylist) }
    val markRep = remember { MarkRep(bibleDatabase.getInstance(mainActivity).markdao()) }
    // Any change to the marks table emits a new list here and recomposes the grids.
    val reads by markRep.readAllData.observeAsState(emptyList())
    // The dialog's open flag. It is a remembered MutableState, so setting it from the tap handler
    // recomposes this function and shows the Dialog below.
    val counter = remember { AtomicReference<MutableState<Boolean>?>(mutableStateOf(false)) }

    // Lays out a full-width header, then one card per index in books. Example: 39..65 gives 27
    // items, and item i = 0 maps to index 39.
    fun LazyGridScope.testament(title: Int, books: IntRange) {
        item(span = { GridItemSpan(maxLineSpan) }) { Text(stringResource(title), Modifier.padding(12.dp)) }
        items(books.count()) { i ->
            val index = books.first + i
            val book = readName.get()!![index]
            // Recomputed only when the marks list or the book changes, not on every recomposition.
            val read = remember(reads, book) { markRep.counter(book.book_num) }
            Card(
                Modifier
                    .padding(4.dp)
                    .clickable(onClick = MenuHomeBookClick(index, readName, counter))
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) { cell(vm, readName, index, read) }
            }
        }
    }

    // Old testament: 13 full rows of 3. New testament: 9 full rows after its own header.
    LazyVerticalGrid(columns = GridCells.Fixed(3)) {
        testament(R.string.label_oldtestment, 0..38)
        testament(R.string.label_newtestment, 39..65)
    }
    // The flag is read during composition, so a change to it adds or removes the dialog.
    if (counter.get()!!.value) {
        Dialog(onDismissRequest = { counter.get()!!.value = false }) {
            Card {
                Column {
                    Text(booktitle_toalerttop, Modifier.padding(12.dp))
                    LazyVerticalGrid(columns = GridCells.Fixed(5)) {
                        // Chapters are 0-based and labelled from 1. Example: no_of_chapter 50
                        // lists 1–50, and tapping "1" passes chapter 0.
                        items(no_of_chapter) { chapter ->
                            Text(
                                "${chapter + 1}",
                                Modifier
                                    .clickable {
                                        // The dialog closes before navigating, so it isn't still
                                        // open when this screen is shown again.
                                        counter.get()!!.value = false
                                        // The book is stored 1-based, while the chapter below is
                                        // stored 0-based.
                                        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknumber + 1)
                                        utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapter)
                                        // Example: booknumber 0, chapter 2 and title T give route
                                        // "…/1 /2 /T /0". The trailing 0 sits where KeptVerses
                                        // puts a verse.
                                        navController.navigate(Screen.home.route + "/${booknumber + 1} /$chapter /$booktitle_toalerttop /0")
                                    }
                                    .padding(12.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
