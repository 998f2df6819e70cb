/*
 * Handles a tap on a book in the book list by copying that book's title, chapter count and number
 * into shared Compose state. Outside app type 2 it only records the selection and raises the
 * counter flag. In app type 2 it also resets the playback and reading position to the start of the
 * book and stores them through the shared helper. It then loads the first verse and launches
 * coroutines for the sheet and the list scroll.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

import com.selriren.nivbible.audiobible.Entity.roomEntity.Book
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BookClick(
    private val tempbookname: AtomicReference<MutableState<String>?>,
    private val readName: AtomicReference<List<Book>?>,
    private val index: Int,
    private val counter: AtomicReference<MutableState<Boolean>?>,
    private val counters: AtomicReference<MutableState<Int>?>,
    private val tempbooknumber: AtomicReference<MutableState<Int>?>,
    private val BookTitle: AtomicReference<MutableState<String>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknames: ModalBottomSheetState,
    private val readyToDraw: AtomicReference<MutableState<Boolean>?>,
    private val fontSizeValue: AtomicReference<MutableState<Float>?>,
    private val fontSizeRange: AtomicReference<FontSizeRange?>,
    private val mainActivity: MainActivity,
    private val tts_index: AtomicReference<MutableState<Int>?>,
    private val verseIndex: AtomicReference<MutableState<Int>?>,
    private val chapernum: AtomicReference<MutableState<Int>?>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val text: AtomicReference<MutableState<AnnotatedString>?>,
    private val verModel: AtomicReference<verse_viewModel?>,
    private val state: AtomicReference<MutableState<Boolean>?>,
    private val scope: CoroutineScope,
    private val boolean: AtomicReference<MutableState<Boolean>?>,
    private val verse: AtomicReference<verse_viewModel?>,
    private val pagerStateforlazycolumn: LazyListState
) : () -> Unit {
    override fun invoke() {
        // Every reference is read with !!, so each must already be set, and index must fall inside
        // the book list.
        if (utils.APPTYPE != 2) {
            tempbookname.get()!!.value = readName.get()!![index].title
            counter.get()!!.value = true
            counters.get()!!.value = readName.get()!![index].chapter_count
            tempbooknumber.get()!!.value = readName.get()!![index].book_num
            // The displayed title comes from the view model by book number, not from the list
            // entry's own title.
            BookTitle.get()!!.value = vm.get()!!.getBookname(readName.get()!![index].book_num)
            return
        }
        // App type 2 jumps straight to the first chapter of the chosen book
        tempbookname.get()!!.value = readName.get()!![index].title
        counters.get()!!.value = readName.get()!![index].chapter_count
        tempbooknumber.get()!!.value = readName.get()!![index].book_num
        BookTitle.get()!!.value = vm.get()!!.getBookname(readName.get()!![index].book_num)
        // The draw flag and font size are reset only when the books sheet is showing, and the font
        // size is set to the range's maximum.
        if (booknames.isVisible) {
            readyToDraw.get()!!.value = false
            fontSizeValue.get()!!.value = fontSizeRange.get()!!.max_XSAIIZE.value
        }
        // Each position is written to the shared helper first and then read back into its state,
        // so the state holds what was stored; the tts verse and the chapter both start at 0.
        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
        tts_index.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        verseIndex.get()!!.value = 0
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
        chapernum.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
        // tempbooknumber was set above, so this stores the newly chosen book; booknum must be
        // updated before the verse lookup and the check below use it.
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber.get()!!.value)
        booknum.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
        text.get()!!.value =
            AnnotatedString(verModel.get()!!.getverse(booknum.get()!!.value, chapernum.get()!!.value, 0))
        state.get()!!.value = false
        // launch returns at once, so the verse check below does not wait for this block.
        scope.launch(block = HideBooksSheet(booknames))
        boolean.get()!!.value =
            verse.get()!!.checkverse(book_num = booknum.get()!!.value, chapter_num = chapernum.get()!!.value)
        scope.launch(block = ScrollChapterToTop(pagerStateforlazycolumn))
    }

}
