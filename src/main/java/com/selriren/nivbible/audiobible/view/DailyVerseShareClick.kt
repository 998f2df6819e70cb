/*
 * Shares the verse-of-the-day entry at index through ShareText with the activity. It builds the
 * same reference-plus-text string as the copy handler, except for when the chapter is shown. All
 * AtomicReferences must hold values, and index must be valid.
 */
package com.selriren.nivbible.audiobible.view

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_of_the_day_viewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

internal class DailyVerseShareClick(
    private val bibleViewModel: AtomicReference<BibleViewModel?>,
    private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int,
    private val verseViewModels: AtomicReference<verse_viewModel?>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // The chapter is dropped only when APPTYPE is 2, whereas copy shows it only when APPTYPE
        // is 1. For example, with APPTYPE 3 and chapter 2, verse "15" of "John", share gives "John
        // 3 : 16" but copy gives "John  : 16".
        ShareText(
            mainActivity,
            bibleViewModel.get()!!.getBookname(verseOfTheDay.get()!!.getdata()[index].book_Id).toString() + " " + (if (utils.APPTYPE == 2) "" else (verseOfTheDay.get()!!.getdata()[index].chapter + 1).toString()) + " : " + (verseOfTheDay.get()!!.getdata()[index].verse.toInt() + 1) + "" + "\n\n" + verseViewModels.get()!!.getverse(
                verseOfTheDay.get()!!.getdata()[index].book_Id,
                verseOfTheDay.get()!!.getdata()[index].chapter,
                verseOfTheDay.get()!!.getdata()[index].verse.toInt()
            )
        )
    }
}
