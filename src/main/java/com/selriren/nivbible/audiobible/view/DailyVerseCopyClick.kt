/*
 * Copies the selected verse of the day to the clipboard and then raises a toast. It reads the
 * entry at index from verseOfTheDay. It gets the book name from bibleViewModel and the verse text
 * from verseViewModels. Every AtomicReference must already hold a value, and index must lie within
 * getdata(), or the !! and list access throw.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.MutableState
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_of_the_day_viewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

internal class DailyVerseCopyClick(
    private val bibleViewModel: AtomicReference<BibleViewModel?>,
    private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int,
    private val verseViewModels: AtomicReference<verse_viewModel?>,
    private val clipboardManager: ClipboardManager,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Chapter and verse are stored zero-based and shown plus one. Chapter appears only when
        // APPTYPE is 1. Example: book "John", chapter 2, verse "15" gives "John 3 : 16", a blank
        // line, then the verse text. With another APPTYPE it gives "John  : 16".
        clipboardManager.setText(
            AnnotatedString(
                text = bibleViewModel.get()!!.getBookname(verseOfTheDay.get()!!.getdata()[index].book_Id).toString() + " " + (if (utils.APPTYPE == 1) (verseOfTheDay.get()!!.getdata()[index].chapter + 1).toString() else "") + " : " + (verseOfTheDay.get()!!.getdata()[index].verse.toInt()+ 1) + "" + "\n\n" + verseViewModels.get()!!.getverse(
                    verseOfTheDay.get()!!.getdata()[index].book_Id,
                    verseOfTheDay.get()!!.getdata()[index].chapter,
                    verseOfTheDay.get()!!.getdata()[index].verse.toInt()
                )
            )
        )
        // The shared alert text is set before the flag flips, so the toast shown for this change
        // reads the copied message.
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        toast.value = true
    }
}
