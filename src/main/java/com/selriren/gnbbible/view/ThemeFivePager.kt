/*
 * Shows the verse search results for one query on four swipeable pages: the whole Bible, the old
 * testament, the new testament and a single book. ThemeFivePager observes three LiveData searches
 * from verse_viewModel and picks one list per page. It renders each verse through ResultCard and
 * ResultCardContent, handing in copy, read and share actions that each page builds from its own
 * classes. The toast flag and the loading holder are remembered once here and passed down to those
 * actions. AlertToast also receives the toast flag. Cards take their colour from colorsList,
 * cycling by index.
 */
package com.selriren.gnbbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.view.AlertToast
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

// the colours of the result cards
val colorsList = listOf(Color(0xFFFFF3E0), Color(0xFFE3F2FD), Color(0xFFE8F5E9), Color(0xFFFCE4EC), Color(0xFFF3E5F5), Color(0xFFFFFDE7))

// The search results on pages: the whole Bible, the old testament, the new testament, and one book
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ThemeFivePager(mainActivity: MainActivity, navController: NavHostController, query: String, book: Int) {
    // verModel answers the three searches and viewModel supplies book names; viewModel() returns
    // the instance kept by the nearest ViewModelStoreOwner.
    val verModel: verse_viewModel = viewModel()
    // A new AtomicReference is built on every recomposition because it is not remembered, but it
    // wraps the same BibleViewModel each time; every card and click class reads book names through
    // it.
    val viewModel = AtomicReference<BibleViewModel?>(viewModel())
    // Keyed on query, so a new search LiveData is built only when query changes. observeAsState
    // starts from an empty list, so the pages show no cards until the first result arrives.
    val oldTest by remember(query) { verModel.displayOldTestment(query) }.observeAsState(emptyList())
    // The new testament hits, built and observed the same way as oldTest.
    val newTest by remember(query) { verModel.displayNEWTestment(query) }.observeAsState(emptyList())
    // Keyed on both book and query, so changing either starts a new search limited to that book.
    val byBook by remember(query, book) { verModel.displayContentByBook(book, query) }.observeAsState(emptyList())
    // Handed to every copy action, which writes the verse text into it.
    val clipboardManager = LocalClipboardManager.current
    // Handed to every share action.
    val context = LocalContext.current
    // Remembered so it survives recomposition. WholeBibleResultCopyClick sets it true after
    // copying, and AlertToast receives it.
    val toast = remember { mutableStateOf(false) }
    // Remembered holder of the loading flag. The whole-Bible and testament read actions receive
    // it, and the loading text above the pager shows while its value is true.
    val loading = remember { AtomicReference<MutableState<Boolean>?>(mutableStateOf(false)) }
    // currentPage drives the bold title, and title clicks scroll this state.
    val pagerState = rememberPagerState()
    // Scope for the animated scrolls started by title clicks; it is tied to this composable's
    // lifetime.
    val scope = rememberCoroutineScope()
    val fontFamily = FontFamily.Default
    // One title per pager page, in page order. The fourth title is the name of book, so it follows
    // the book argument.
    val titles = listOf(
        stringResource(R.string.label_whole_bible), stringResource(R.string.label_oldtestment),
        stringResource(R.string.label_newtestment), viewModel.get()!!.getBookname(book)
    )

    // Receives the same toast flag that the copy actions raise.
    AlertToast(mainActivity, toast)
    Column {
        // Each title takes an equal share of the row through weight(1f).
        Row {
            // page is the title's index, so tapping the third title (index 2) scrolls to page 2,
            // the new testament.
            titles.forEachIndexed { page, title ->
                Text(
                    title,
                    Modifier.weight(1f).clickable { scope.launch { pagerState.animateScrollToPage(page) } }.padding(8.dp),
                    fontWeight = if (pagerState.currentPage == page) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        // The flag is a MutableState read here, so a change to its value recomposes this line and
        // shows or hides the text.
        if (loading.get()!!.value) Text(stringResource(R.string.label_loading), Modifier.padding(8.dp))
        // count must match the four titles and the four branches below.
        HorizontalPager(count = 4, state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val results = AtomicReference<List<verse>?>(
                when (page) {
                    // Old testament hits come first, then new ones: with 3 old and 2 new hits,
                    // page 0 lists 5 cards, and indices 0 to 2 are the old testament.
                    0 -> oldTest + newTest
                    1 -> oldTest
                    2 -> newTest
                    else -> byBook
                }
            )
            // Each page keeps its own lazy list, so only the cards on screen are composed.
            LazyColumn(Modifier.fillMaxSize()) {
                // One item per result; an empty list leaves the page blank.
                items(results.get()!!.size) { index ->
                    when (page) {
                        // Page 0 builds its card through WholeBibleResultCard and invokes the
                        // returned value with this item scope and the index.
                        0 -> WholeBibleResultCard(
                            AtomicReference(colorsList), mainActivity, fontFamily, viewModel, results, clipboardManager,
                            toast, loading, navController, context
                        )(this, index)
                        // Pages 1 and 2 share the testament actions. Each action is given results
                        // and index rather than the verse itself.
                        1, 2 -> ResultCard(index) {
                            ResultCardContent(
                                viewModel, results.get()!![index], fontFamily,
                                TestamentResultCopyClick(viewModel, results, index, clipboardManager, mainActivity, toast),
                                { TestamentResultCopyIcon(mainActivity)() },
                                TestamentResultReadClick(loading, mainActivity, results, index, navController, viewModel),
                                { TestamentResultReadIcon(mainActivity)() },
                                TestamentResultShareClick(viewModel, results, index, context),
                                { TestamentResultShareIcon(mainActivity)() }
                            )
                        }
                        else -> ResultCard(index) {
                            // Page 3 uses the book actions. BookResultReadClick is not given the
                            // loading holder.
                            ResultCardContent(
                                viewModel, results.get()!![index], fontFamily,
                                BookResultCopyClick(viewModel, results, index, clipboardManager, mainActivity, toast),
                                { BookResultCopyIcon(mainActivity)() },
                                BookResultReadClick(results, index, mainActivity, navController, viewModel),
                                { BookResultReadIcon(mainActivity)() },
                                BookResultShareClick(viewModel, results, index, context),
                                { BookResultShareIcon(mainActivity)() }
                            )
                        }
                    }
                }
            }
        }
    }
}

// A result card, its colour from colorsList
@Composable
private fun ResultCard(index: Int, content: @Composable () -> Unit) {
    // index % colorsList.size cycles through the six colours: card 7 gets 7 % 6 = 1, the second
    // colour.
    Card(Modifier.fillMaxWidth().padding(10.dp), elevation = 10.dp, backgroundColor = colorsList[index % colorsList.size], content = content)
}

// "Book chapter : verse", the verse, and the copy, read and share buttons
@Composable
internal fun ResultCardContent(
    viewModel: AtomicReference<BibleViewModel?>,
    verse: verse,
    fontFamily: FontFamily,
    copy: () -> Unit,
    copyIcon: @Composable () -> Unit,
    read: () -> Unit,
    readIcon: @Composable () -> Unit,
    share: () -> Unit,
    shareIcon: @Composable () -> Unit
) {
    Column(Modifier.padding(10.dp)) {
        // Book name, then chapter_num + 1 and verse_num + 1. For chapter_num 0 and verse_num 4
        // this reads "Name 1 : 5"; when utils.APPTYPE == 2 the chapter is left out, giving "Name
        // : 5".
        Text(
            viewModel.get()!!.getBookname(verse.book_num) + " " + (if (utils.APPTYPE == 2) "" else (verse.chapter_num + 1).toString()) + " : " + (verse.verse_num + 1),
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
        // The verse text, in the same font as the heading.
        Text(verse.content, fontFamily = fontFamily)
        Row {
            // Each button runs the action its caller built and composes that caller's icon beside
            // a fixed label.
            IconButton(onClick = copy) { Row { copyIcon(); Text(stringResource(R.string.daily_verse_copy)) } }
            IconButton(onClick = read) { Row { readIcon(); Text(stringResource(R.string.label_read)) } }
            IconButton(onClick = share) { Row { shareIcon(); Text(stringResource(R.string.label_share)) } }
        }
    }
}
