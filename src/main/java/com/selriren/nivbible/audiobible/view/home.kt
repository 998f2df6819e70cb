/*
 * Builds the Bible reading screen. home picks the book and chapter from the route or from shared
 * preferences, loads that chapter's verses as LiveData, and stacks the listen, settings, font and
 * books sheets around a horizontal row that holds the side menu and the chapter. home owns the
 * chosen book and chapter as MutableState. BooksSheet writes them, and an effect in home stores
 * them back to preferences and rechecks whether the chapter has text. Chapter draws the verses
 * with their highlight colours, notes and text-to-speech position, and opens VerseActions for a
 * tapped verse. Book, chapter and verse numbers are held 0-based and shown plus one.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.core.content.ContextCompat
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.Entity.roomEntity.Book
import com.selriren.nivbible.audiobible.Entity.roomEntity.Bookmarks
import com.selriren.nivbible.audiobible.Entity.roomEntity.MarkAsReadEntity
import com.selriren.nivbible.audiobible.Entity.roomEntity.NoteEntity
import com.selriren.nivbible.audiobible.Entity.roomEntity.copyverse_entity
import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.nonScaledSp
import com.selriren.nivbible.audiobible.repository.MarkRep
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.Bookmark_viewModel
import com.selriren.nivbible.audiobible.viewModel.Note_viewModel
import com.selriren.nivbible.audiobible.viewModel.copyverse_viewmodel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

// the colours a verse can be highlighted in; "Normal" is none
val highlightColors = listOf("#FFF59D", "#C5E1A5", "#90CAF9", "#F48FB1")

// The reading screen: the chapter of the route (book, 0-based chapter, book name, 0-based verse; "null" for
// none given: the stored book and chapter), the books sheet, the verse actions, and the menus of theme five:
// a row whose item 0 is the side menu and item 1 the reading content
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun home(mainActivity: MainActivity, navController: NavHostController, counter: String, chap: String, bookname: String, versecount: String) {
    // Both view models come from viewModel(), so the same instances survive recomposition and are
    // handed down to the sheets and Chapter rather than fetched again.
    val vm: BibleViewModel = viewModel()
    val verModel: verse_viewModel = viewModel()
    // remember keeps a single repository over the mark DAO for the life of this composition;
    // Chapter and BooksSheet share it for the read marks.
    val markRep = remember { MarkRep(bibleDatabase.getInstance(mainActivity).markdao()) }
    val settings = remember { HomeSettings(mainActivity) }
    // A route argument that is not a number, such as "null", gives null here, which selects the
    // stored book below.
    val routeBook = counter.trim().toIntOrNull()
    val storedBook = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
    // The book is the route's number when given. Otherwise it is the stored book when that is
    // above 0, else 1. For example, route "null" with stored 5 opens book 5, and route "null" with
    // stored 0 opens book 1.
    val booknum = remember { mutableStateOf(routeBook ?: if (storedBook > 0) storedBook else 1) }
    val chapernum = remember {
        // The stored chapter is used only when the book also came from preferences. Route book "3"
        // with chapter "null" opens chapter 0, not the chapter stored for another book.
        mutableStateOf(chap.trim().toIntOrNull() ?: if (routeBook == null && storedBook > 0) utils.sharedHelper.getInt(mainActivity, utils.chapternum) else 0)
    }
    // 0-based index of the verse to scroll to; Chapter scrolls there once enough verses have
    // loaded, and BooksSheet resets it to 0 on a new chapter.
    val verseIndex = remember { mutableStateOf(versecount.trim().toIntOrNull() ?: 0) }
    // Verse reached by text-to-speech, read back from preferences; Chapter marks it only while
    // ttsPlaying is true.
    val tts_index = remember { mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)) }
    // Starts true so the chapter is drawn before the check in the effect below has run; false
    // swaps the chapter for the not-available text.
    val boolean = remember { mutableStateOf(true) }
    val pagerStateforlazycolumn = rememberLazyListState()
    // Starting at item 1 opens on the reading content, with the side menu (item 0) off to the left
    // until the menu icon scrolls to it.
    val themefiveLazyRowstate = rememberLazyListState(initialFirstVisibleItemIndex = 1)
    val pagerState = rememberPagerState()
    // skipHalfExpanded makes show() open each sheet fully, with no half-open stop.
    val booknames = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val settingsSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val fontSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val featureSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val chooseSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val ttsSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Assigned on every recomposition to the top-level modalBottomSheetStates, which none of the
    // layouts below use as a sheet state.
    modalBottomSheetStates = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val ttsPlaying = remember { mutableStateOf(false) }
    // remember is keyed on book and chapter, so a chapter change asks for a new LiveData. Until it
    // delivers, verses is the empty list.
    val verses by remember(booknum.value, chapernum.value) { verModel.readAllverse(booknum.value, chapernum.value) }.observeAsState(emptyList())
    val scope = rememberCoroutineScope()
    // Published to scopelogin so that the side menu's sub-menu actions run in this screen's scope.
    scopelogin = scope

    // the chapter opened is stored back, and shown from the verse given
    LaunchedEffect(booknum.value, chapernum.value) {
        // Stores the chapter on each change, so a later open with no route arguments returns to
        // it.
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknum.value)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value)
        // Runs after the store, once per book and chapter pair; its result picks between Chapter
        // and the not-available text.
        boolean.value = verModel.checkverse(book_num = booknum.value, chapter_num = chapernum.value)
    }
    // Keyed on the flag's value. Resetting it to false after show() restarts the effect as a
    // no-op, so the next time the flag is set to true the sheet opens again.
    LaunchedEffect(settings.fontopen.value) {
        if (settings.fontopen.value) {
            fontSheet.show()
            settings.fontopen.value = false
        }
    }
    // Runs after every successful recomposition, so a change of themeStatusbar's colour resource
    // reaches the window's status bar.
    SideEffect { mainActivity.window.statusBarColor = ContextCompat.getColor(mainActivity, settings.themeStatusbar.value) }

    Box {
        // Nested sheet layouts: each outer sheet draws over everything inside it, so the
        // text-to-speech sheet sits above the chooser, and both sit above settings, font and
        // books.
        ModalBottomSheetLayout(sheetState = ttsSheet, sheetContent = { Texttospeech(mainActivity, verses, tts_index, ttsPlaying) }) {
            ModalBottomSheetLayout(sheetState = chooseSheet, sheetContent = { ChooseAudioTexttospeech(mainActivity, chooseSheet, ttsSheet) }) {
                ModalBottomSheetLayout(sheetState = settingsSheet, sheetContent = { SettingsSheet(mainActivity, navController, settings, settingsSheet, fontSheet) }) {
                    ModalBottomSheetLayout(sheetState = fontSheet, sheetContent = { FontSheet(mainActivity, settings, fontSheet) }) {
                        ModalBottomSheetLayout(
                            sheetState = booknames,
                            sheetContent = {
                                BooksSheet(
                                    mainActivity, vm, verModel, markRep, booknames, booknum, chapernum, verseIndex, tts_index,
                                    boolean, settings, pagerState, pagerStateforlazycolumn
                                )
                            }
                        ) {
                            // Each of the two items fills the row's viewport, so scrolling the row
                            // swaps the whole screen between the side menu and the reading
                            // content.
                            LazyRow(state = themefiveLazyRowstate) {
                                item { SideMenu(mainActivity, navController, settings, themefiveLazyRowstate, pagerState, booknames, Modifier.fillParentMaxSize()) }
                                item {
                                    // The reading area is black in dark mode and white otherwise;
                                    // the toolbar takes the theme colour, parsed from its hex
                                    // string.
                                    Column(Modifier.fillParentMaxSize().background(if (settings.darkmode.value) Color.Black else Color.White)) {
                                        Row(
                                            Modifier.fillMaxWidth().background(Color(android.graphics.Color.parseColor(settings.theme.value))),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Scrolls the row to item 0 to reveal the side menu;
                                            // the menu scrolls back through the same row state.
                                            MenuIcon(Icons.Default.Menu, stringResource(R.string.label_menu)) { scope.launch { themefiveLazyRowstate.animateScrollToItem(0) } }
                                            // The chapter is held 0-based and shown plus one, so
                                            // chapernum 0 reads as chapter 1. Tapping the title
                                            // opens the books sheet.
                                            Text(
                                                text = vm.getBookname(booknum.value) + " " + (chapernum.value + 1),
                                                modifier = Modifier.weight(1f).clickable { scope.launch { booknames.show() } }.padding(vertical = 16.dp),
                                                color = Color.White,
                                                fontSize = utils.fontsizefortoppar.nonScaledSp,
                                                fontFamily = settings.fonterFamily.value
                                            )
                                            MenuIcon(Icons.Default.PlayArrow, stringResource(R.string.label_listen)) { scope.launch { chooseSheet.show() } }
                                            MenuIcon(Icons.Default.List, stringResource(R.string.label_features)) { scope.launch { featureSheet.show() } }
                                            MenuIcon(Icons.Default.Settings, stringResource(R.string.label_settings)) { scope.launch { settingsSheet.show() } }
                                        }
                                        // The player receives the current book and chapter on
                                        // every recomposition.
                                        AudioPlayer(mainActivity, booknum.value, chapernum.value)
                                        if (boolean.value) {
                                            // The text-to-speech verse is passed only while
                                            // playing; otherwise null, which matches no verse, so
                                            // nothing is marked.
                                            Chapter(
                                                mainActivity, navController, vm, markRep, booknum.value, chapernum.value, verses, verseIndex,
                                                if (ttsPlaying.value) tts_index.value else null, settings, pagerStateforlazycolumn
                                            )
                                        } else {
                                            Text(
                                                text = stringResource(R.string.label_chapter_not_available),
                                                modifier = Modifier.padding(24.dp),
                                                color = if (settings.darkmode.value) Color.White else Color.Black,
                                                fontSize = utils.default_fontSize.nonScaledSp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Placed after the sheet layouts in the Box, so this feature sheet draws above all of
        // them.
        ModalBottomSheetSingleSwipe(featureSheet, navController, settings.fonterFamily, settings.darkmode, settings.theme, booknames, pagerState, mainActivity)
    }
    // Outside the Box, the theme and rate-us dialogs depend only on settings flags, not on which
    // sheet is open.
    HomeDialogs(mainActivity, settings)
}

// The chapter's verses, numbered from 1, with the actions of the verse tapped and the chapter's read mark
@Composable
private fun Chapter(
    mainActivity: MainActivity,
    navController: NavHostController,
    vm: BibleViewModel,
    markRep: MarkRep,
    book: Int,
    chapter: Int,
    verses: List<verse>,
    verseIndex: MutableState<Int>,
    ttsVerse: Int?,
    settings: HomeSettings,
    listState: LazyListState
) {
    // Bookmark, note and copy/highlight view models come from viewModel() here, and VerseActions
    // receives them, so both work on the same instances.
    val bookmarks: Bookmark_viewModel = viewModel()
    val notes: Note_viewModel = viewModel()
    val copies: copyverse_viewmodel = viewModel()
    // Keyed on book and chapter, so each chapter observes its own stored highlight colours; the
    // list is empty until loaded.
    val colors by remember(book, chapter) { copies.getcopychapterverse(book, chapter) }.observeAsState(emptyList())
    val noteList by notes.NoteLiveData.observeAsState(emptyList())
    // Every read mark is observed, and the mark button near the end of the list filters it to this
    // chapter.
    val reads by markRep.readAllData.observeAsState(emptyList())
    // Keyed on book and chapter, so changing chapter closes any open verse actions.
    val selected = remember(book, chapter) { mutableStateOf<verse?>(null) }
    val textColor = if (settings.darkmode.value) Color.White else Color.Black
    val fonterFamily = settings.fonterFamily
    // Text size in sp; line height is this size times the lineheight factor, so size 18 with
    // factor 1.5 gives 27sp.
    val size = settings.sliderPosition.value

    // Keyed on the verse count, so the effect runs again when the LiveData replaces the empty
    // list. It scrolls only when the index exists: with verseIndex 40 and 30 verses it does
    // nothing.
    LaunchedEffect(verses.size) {
        if (verses.size > verseIndex.value) listState.scrollToItem(verseIndex.value)
    }
    Column {
        LazyColumn(Modifier.weight(1f), state = listState) {
            items(verses.size) { index ->
                val verse = verses[index]
                // A verse with no stored row gets "Normal", which is drawn as no background.
                val color = colors.firstOrNull { it.verse_num == verse.verse_num }?.color ?: "Normal"
                // A linear search of every note for this book, chapter and verse, run for each
                // visible verse.
                val note = noteList.firstOrNull { it.book_num == book && it.chapter_num == chapter && it.verse_num == verse.verse_num }
                // The text-to-speech mark takes precedence over a stored highlight, and otherwise
                // the stored hex colour is parsed for the background.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            if (ttsVerse == verse.verse_num) Color(0x3300AAFF)
                            else if (color == "Normal") Color.Transparent else Color(android.graphics.Color.parseColor(color))
                        )
                        .clickable { selected.value = verse }
                        .padding(8.dp)
                ) {
                    // verse_num is 0-based, so verse_num 0 is shown as 1.
                    Text("${verse.verse_num + 1}", Modifier.padding(end = 8.dp), color = textColor, fontFamily = fonterFamily.value)
                    Column {
                        Text(
                            verse.content,
                            color = textColor,
                            fontSize = size.sp,
                            fontFamily = fonterFamily.value,
                            letterSpacing = settings.fontSpacing.value.sp,
                            lineHeight = (size * settings.lineheight.value).sp
                        )
                        // A note saved for the verse is shown in grey beneath its text.
                        if (note != null) Text(note.noted, color = Color.Gray, fontSize = utils.default_fontSize.nonScaledSp)
                    }
                }
            }
            // A single extra item after the verses holds the read toggle.
            item {
                val read = reads.any { it.book_num == book && it.chapter_num == chapter }
                // Toggles the chapter's mark: an existing mark is deleted, and otherwise a
                // MarkAsReadEntity with book, chapter and 1 is inserted. The label then updates as
                // readAllData changes.
                TextButton(onClick = {
                    if (read) markRep.deleter(book, chapter) else markRep.insertIntoMark(MarkAsReadEntity(book, chapter, 1))
                }) {
                    Text(stringResource(if (read) R.string.label_mark_as_unread else R.string.label_mark_as_read))
                }
            }
        }
        // The action bar sits under the list, outside the LazyColumn, and stays until Close clears
        // selected.
        selected.value?.let { verse ->
            VerseActions(mainActivity, navController, vm.getBookname(book), verse, bookmarks, notes, copies, selected)
        }
    }
}

// Copy, share, bookmark, note and highlight of the verse tapped
@Composable
private fun VerseActions(
    mainActivity: MainActivity,
    navController: NavHostController,
    bookName: String,
    verse: verse,
    bookmarks: Bookmark_viewModel,
    notes: Note_viewModel,
    copies: copyverse_viewmodel,
    selected: MutableState<verse?>
) {
    // Taken from the composition, so the copy action writes to the system clipboard.
    val clipboardManager = LocalClipboardManager.current
    val b = verse.book_num
    val c = verse.chapter_num
    val v = verse.verse_num
    // Each state is keyed on the verse, so selecting another verse reloads its bookmark and note
    // and closes the editor and colour row.
    val bookmarked = remember(verse) { mutableStateOf(bookmarks.BookmarkChecker(b, c, v)) }
    val editing = remember(verse) { mutableStateOf(false) }
    val highlighting = remember(verse) { mutableStateOf(false) }
    // The editor starts from the saved note when one exists, else empty.
    val noteText = remember(verse) { mutableStateOf(if (notes.NoteChecker(b, c, v)) notes.getNote(b, c, v) else "") }
    // For c 2 and v 15 this gives the book name, " 3 : 16", two line breaks, then the verse. When
    // utils.APPTYPE is 2 the chapter number is left out.
    val text = bookName + " " + (if (utils.APPTYPE == 2) "" else (c + 1).toString()) + " : " + (v + 1) + "\n\n" + verse.content

    Column(Modifier.fillMaxWidth().background(Color.LightGray)) {
        // horizontalScroll lets the six actions extend past the screen width.
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            TextButton(onClick = {
                clipboardManager.setText(AnnotatedString(text))
                utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.label_copied_successfully))
            }) { Text(stringResource(R.string.daily_verse_copy)) }
            TextButton(onClick = { ShareText(mainActivity, text) }) { Text(stringResource(R.string.label_share)) }
            // Deletes or inserts the bookmark, then asks the checker again instead of flipping the
            // flag, so the label follows the stored state.
            TextButton(onClick = {
                if (bookmarked.value) bookmarks.deleteBookmark(b, c, v) else bookmarks.InsertBook(Bookmarks(b, c, v))
                bookmarked.value = bookmarks.BookmarkChecker(b, c, v)
            }) { Text(stringResource(if (bookmarked.value) R.string.label_remove_bookmark else R.string.label_bookmark)) }
            TextButton(onClick = { editing.value = true }) { Text(stringResource(R.string.label_note)) }
            TextButton(onClick = { highlighting.value = true }) { Text(stringResource(R.string.label_highlight)) }
            // The route takes verse, book, chapter and book name in that order, each after " /",
            // all 0-based numbers.
            TextButton(onClick = {
                navController.navigate(Screen.quotesImagecategory.route + " /$v /$b /$c /$bookName")
            }) { Text(stringResource(R.string.label_verse_image)) }
        }
        // The colour row offers the four highlightColors plus "Normal", which is drawn white here.
        if (highlighting.value) {
            Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
                (highlightColors + "Normal").forEach { color ->
                    Box(
                        Modifier
                            .padding(4.dp)
                            .background(if (color == "Normal") Color.White else Color(android.graphics.Color.parseColor(color)))
                            .clickable {
                                // A "Normal" row for the verse is inserted before changeversecolor
                                // stores the chosen value. Choosing "Normal" stores that string,
                                // which Chapter draws as transparent.
                                copies.insertdata(copyverse_entity(b, c, v, "Normal"))
                                copies.changeversecolor(color, b, c, v)
                                highlighting.value = false
                            }
                            .padding(8.dp)
                    ) { Text(color) }
                }
            }
        }
        // Editing works on a local copy of the text; nothing is stored until save or delete.
        if (editing.value) {
            OutlinedTextField(value = noteText.value, onValueChange = { noteText.value = it }, modifier = Modifier.fillMaxWidth())
            Row {
                // Save updates the note when the checker finds one and inserts a new NoteEntity
                // otherwise, in both cases stamped with the current time in milliseconds.
                TextButton(onClick = {
                    if (notes.NoteChecker(b, c, v)) notes.updateNote(b, c, v, noteText.value, System.currentTimeMillis())
                    else notes.InsertNote(NoteEntity(b, c, v, noteText.value, System.currentTimeMillis()))
                    editing.value = false
                }) { Text(stringResource(R.string.label_save_changes)) }
                // Deleting also clears the local text, so reopening the editor for this verse
                // starts empty.
                TextButton(onClick = {
                    notes.deleteNote(b, c, v)
                    noteText.value = ""
                    editing.value = false
                }) { Text(stringResource(R.string.label_delete)) }
            }
        }
        // Clearing selected removes this whole bar from Chapter.
        TextButton(onClick = { selected.value = null }) { Text(stringResource(R.string.label_Close)) }
    }
}

// The books of each testament on a page of their own, one row per book (number, title, read progress,
// chapter count); a book picked offers its chapters
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
private fun BooksSheet(
    mainActivity: MainActivity,
    vm: BibleViewModel,
    verModel: verse_viewModel,
    markRep: MarkRep,
    booknames: ModalBottomSheetState,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    verseIndex: MutableState<Int>,
    tts_index: MutableState<Int>,
    boolean: MutableState<Boolean>,
    settings: HomeSettings,
    pagerState: PagerState,
    pagerStateforlazycolumn: LazyListState
) {
    // The scope is tied to this sheet's content; it hides the sheet and scrolls the chapter list
    // after a chapter is picked.
    val scope = rememberCoroutineScope()
    // Read once: books numbered up to 39 go on page 0 and the rest on page 1, so book 40 lands on
    // the second page. toList turns the pair into a list indexed by pager page.
    val testaments = remember { vm.readAllbylist.partition { it.book_num <= 39 }.toList() }
    val reads by markRep.readAllData.observeAsState(emptyList())
    // counter switches between the book list (false) and the chapter grid (true); counters holds
    // how many chapters the grid shows.
    val counter = remember { mutableStateOf(false) }
    val counters = remember { mutableStateOf(0) }
    // The book picked in the list is held here until a chapter is chosen, so the open chapter does
    // not change while browsing.
    val tempbooknumber = remember { mutableStateOf(booknum.value) }
    val tempbookname = remember { mutableStateOf("") }
    val BookTitle = remember { mutableStateOf("") }
    val readyToDraw = remember { mutableStateOf(false) }
    // Lower bound 12sp for the shrinking title; the upper bound, utils.fontsizefortoppar, is where
    // the size starts.
    val fontSizeRange = remember { FontSizeRange(min = 12.sp, max_XSAIIZE = utils.fontsizefortoppar.sp) }
    val fontSizeValue = remember { mutableStateOf(fontSizeRange.max_XSAIIZE.value) }
    val text = remember { mutableStateOf(AnnotatedString("")) }
    val state = remember { mutableStateOf(false) }
    val fonterFamily = settings.fonterFamily

    Column(Modifier.fillMaxWidth().background(Color(android.graphics.Color.parseColor(settings.theme.value)))) {
        // The chapter grid of the picked book; tapping its title returns to the book list.
        if (counter.value) {
            // the title shrinks until it fits its line
            Text(
                text = BookTitle.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { counter.value = false }
                    .padding(16.dp)
                    .drawWithContent { if (readyToDraw.value) drawContent() },
                color = Color.White,
                fontSize = fontSizeValue.value.sp,
                maxLines = 1,
                softWrap = false,
                fontFamily = fonterFamily.value,
                onTextLayout = {
                    if (it.didOverflowWidth && fontSizeValue.value > fontSizeRange.min.value) fontSizeValue.value -= 1f
                    else readyToDraw.value = true
                }
            )
            LazyVerticalGrid(columns = GridCells.Fixed(5)) {
                // Chapters are 0-based here and labelled plus one, five to a row.
                items(counters.value) { chapter ->
                    Text(
                        text = "${chapter + 1}",
                        modifier = Modifier
                            .clickable {
                                // Setting book and chapter restarts home's effect and verse
                                // loading. The verse index, stored text-to-speech verse and live
                                // text-to-speech index are all set to 0, so the new chapter starts
                                // from its first verse.
                                booknum.value = tempbooknumber.value
                                chapernum.value = chapter
                                verseIndex.value = 0
                                utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
                                tts_index.value = 0
                                counter.value = false
                                // Two separate launches, so the sheet hide and the list scroll run
                                // at the same time rather than one after the other.
                                scope.launch(block = HideBooksSheet(booknames))
                                scope.launch(block = ScrollChapterToTop(pagerStateforlazycolumn))
                            }
                            .padding(16.dp),
                        color = Color.White,
                        fontFamily = fonterFamily.value
                    )
                }
            }
        } else {
            Row {
                // The tab for the current page is white and the other light grey; a tap animates
                // the pager to that page.
                listOf(R.string.label_oldtestment, R.string.label_newtestment).forEachIndexed { page, title ->
                    Text(
                        stringResource(title),
                        Modifier.weight(1f).clickable { scope.launch { pagerState.animateScrollToPage(page) } }.padding(12.dp),
                        color = if (pagerState.currentPage == page) Color.White else Color.LightGray
                    )
                }
            }
            // Two pages, one per testament, indexed into the partitioned list above.
            HorizontalPager(count = 2, state = pagerState) { page ->
                val readName = AtomicReference<List<Book>?>(testaments[page])
                LazyColumn(Modifier.fillMaxWidth()) {
                    items(readName.get()!!.size) { index ->
                        val book = readName.get()!![index]
                        // Tapping a book passes the book list, the row index and the sheet's
                        // states to BookClick, whose result is the click handler.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = BookClick(
                                        AtomicReference(tempbookname), readName, index, AtomicReference(counter),
                                        AtomicReference(counters), AtomicReference(tempbooknumber), AtomicReference(BookTitle),
                                        AtomicReference(vm), booknames, AtomicReference(readyToDraw), AtomicReference(fontSizeValue),
                                        AtomicReference(fontSizeRange), mainActivity, AtomicReference(tts_index),
                                        AtomicReference(verseIndex), AtomicReference(chapernum), AtomicReference(booknum),
                                        AtomicReference(text), AtomicReference(verModel), AtomicReference(state), scope,
                                        AtomicReference(boolean), AtomicReference(verModel), pagerStateforlazycolumn
                                    )
                                )
                        ) {
                            // Each helper returns a composable that is called at once with ().
                            BookNumberText(index, AtomicReference(fonterFamily))()
                            Text(book.title, Modifier.weight(1f).padding(10.dp), color = Color.White, fontFamily = fonterFamily.value)
                            // the progress follows the read marks
                            val read = remember(reads, book) { markRep.counter(book.book_num) }
                            BookProgressText(AtomicReference(read), AtomicReference(book.chapter_count), AtomicReference(fonterFamily))()
                            BookChapterCountText(readName, index, AtomicReference(fonterFamily))()
                        }
                    }
                }
            }
        }
    }
}
