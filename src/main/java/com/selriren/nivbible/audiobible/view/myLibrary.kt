/*
 * Gathers the user's saved verses and favourites into six pages under a row of tabs. Bookmarks,
 * notes and highlights come from three view models' LiveData. Each list is mapped into KeptVerse
 * rows, and each row carries its own removal lambda. A row's remove button doesn't delete at once.
 * It stores the row in removing and shows a bottom sheet, and only Delete there runs the lambda.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.image.FavouriteImages
import com.selriren.nivbible.audiobible.view.image.FavouriteTextQuotes
import com.selriren.nivbible.audiobible.view.image.FavouriteWallpapers
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.Bookmark_viewModel
import com.selriren.nivbible.audiobible.viewModel.Note_viewModel
import com.selriren.nivbible.audiobible.viewModel.copyverse_viewmodel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

import kotlinx.coroutines.launch

// A verse the user kept, what it holds, and how to give it up
private class KeptVerse(val book: Int, val chapter: Int, val verse: Int, val note: String?, val color: String?, val remove: () -> Unit)

// My library: bookmarks, notes, highlights, then the favourite images, text quotes and wallpapers; other screens
// open it at a page through utils.myLibraryFav_Screen
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun myLibrary(mainActivity: MainActivity, navController: NavHostController) {
    val bookmarks: Bookmark_viewModel = viewModel()
    val notes: Note_viewModel = viewModel()
    val copies: copyverse_viewmodel = viewModel()
    val bookmarkList by bookmarks.getAllBookmarkRecord.observeAsState(emptyList())
    val noteList by notes.NoteLiveData.observeAsState(emptyList())
    /**
     * remember keeps one LiveData from gethighlighter across recompositions, so the same source is
     * observed each time.
     */
    val highlightList by remember { copies.gethighlighter() }.observeAsState(emptyList())
    /**
     * The requested page is read once and reset to 0, so the next opening without a request starts
     * at bookmarks. Example: a screen sets 4, this opens on Quotes, and the field is back to 0.
     */
    val pagerState = rememberPagerState(initialPage = remember { utils.myLibraryFav_Screen.also { utils.myLibraryFav_Screen = 0 } })
    /**
     * The row awaiting confirmation; it stays set after Cancel until the next removal replaces it.
     */
    val removing = remember { mutableStateOf<KeptVerse?>(null) }
    /**
     * Starts hidden and has no half-expanded stop, so it is either closed or fully open.
     */
    val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = MyLibrarySheetConfirmValueChange, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    /**
     * The order must match the pages in the when below: 0 bookmarks through 5 wallpapers.
     */
    val titles = listOf(
        R.string.label_bookmarks, R.string.label_notes, R.string.label_highlights,
        R.string.label_images, R.string.label_Quotes, R.string.label_wallpapers
    )

    ModalBottomSheetLayout(
        sheetState = sheet,
        sheetContent = {
            // the confirmation of a removal
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.label_remove_from_library))
                Row {
                    // Runs the stored row's removal, if any, then hides the sheet. Cancel only
                    // hides it.
                    TextButton(onClick = {
                        removing.value?.remove?.invoke()
                        scope.launch { sheet.hide() }
                    }) { Text(stringResource(R.string.label_delete)) }
                    TextButton(onClick = { scope.launch { sheet.hide() } }) { Text(stringResource(R.string.label_cancel)) }
                }
            }
        }
    ) {
        Column(Modifier.fillMaxSize()) {
            Row {
                IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
                Text(stringResource(R.string.label_mylibrary), Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
            }
            LazyRow {
                // The tab of the pager's current page is bold. A tap animates the pager to that
                // page.
                items(titles.size) { page ->
                    Text(
                        stringResource(titles[page]),
                        Modifier.clickable { scope.launch { pagerState.animateScrollToPage(page) } }.padding(10.dp),
                        fontWeight = if (pagerState.currentPage == page) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            HorizontalPager(count = titles.size, state = pagerState) { page ->
                val onRemove = { kept: KeptVerse -> removing.value = kept; scope.launch { sheet.show() }; Unit }
                when (page) {
                    // Bookmarks carry neither note nor colour, so their rows show no note and no
                    // tint.
                    0 -> KeptVerses(navController, bookmarkList.map { KeptVerse(it.book_num, it.chapter_num, it.verse_num, null, null) { bookmarks.deleteBookmark(it.book_num, it.chapter_num, it.verse_num) } }, onRemove)
                    1 -> KeptVerses(navController, noteList.map { KeptVerse(it.book_num, it.chapter_num, it.verse_num, it.noted, null) { notes.deleteNote(it.book_num, it.chapter_num, it.verse_num) } }, onRemove)
                    // A highlight is removed by setting the verse's colour to "Normal", not by
                    // deleting a record.
                    2 -> KeptVerses(navController, highlightList.map { KeptVerse(it.book_num, it.chapter_num, it.verse_num, null, it.color) { copies.changeversecolor("Normal", it.book_num, it.chapter_num, it.verse_num) } }, onRemove)
                    3 -> FavouriteImages(navController)
                    4 -> FavouriteTextQuotes()
                    else -> FavouriteWallpapers(navController)
                }
            }
        }
    }
}

// Each verse as "Book chapter : verse" and its text; a tap opens it in the reading screen
@Composable
private fun KeptVerses(navController: NavHostController, kept: List<KeptVerse>, onRemove: (KeptVerse) -> Unit) {
    val vm: BibleViewModel = viewModel()
    val verses: verse_viewModel = viewModel()
    LazyColumn(Modifier.fillMaxSize()) {
        items(kept.size) { index ->
            val item = kept[index]
            // Looked up for every row on each composition of the row.
            val name = vm.getBookname(item.book)
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(if (item.color == null) Color.Transparent else Color(android.graphics.Color.parseColor(item.color)))
                    .clickable { navController.navigate(Screen.home.route + "/${item.book} /${item.chapter} /$name /${item.verse}") }
                    .padding(10.dp)
            ) {
                Column(Modifier.weight(1f)) {
                    // Chapter and verse are shown 1-based. Example: chapter 2, verse 15 reads
                    // "Name 3 : 16".
                    Text("$name ${item.chapter + 1} : ${item.verse + 1}", fontWeight = FontWeight.Bold)
                    Text(verses.getverse(item.book, item.chapter, item.verse))
                    if (item.note != null) Text(item.note, color = Color.Gray)
                }
                // Goes through onRemove, which asks for confirmation in the sheet, rather than
                // removing here.
                TextButton(onClick = { onRemove(item) }) { Text(stringResource(R.string.label_remove)) }
            }
        }
    }
}
