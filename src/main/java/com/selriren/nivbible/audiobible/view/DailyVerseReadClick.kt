/*
 * Opens the home reader at the verse-of-the-day entry at index. It stores the book and chapter as
 * globals and shared preferences, and turns on the loading state. It then navigates on the main
 * thread after a delay.
 */
package com.selriren.nivbible.audiobible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_of_the_day_viewModel
import java.util.concurrent.atomic.AtomicReference

internal class DailyVerseReadClick(
    private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val loading: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val bibleViewModel: AtomicReference<BibleViewModel?>
) : () -> Unit {
    override fun invoke() {
        // The chapter and book are persisted before navigation, so home can restore them even
        // without the route arguments.
        utils.libearyChapterNo = verseOfTheDay.get()!!.getdata()[index].chapter
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, verseOfTheDay.get()!!.getdata()[index].book_Id)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, verseOfTheDay.get()!!.getdata()[index].chapter)
        // This one-shot flag is set here and read elsewhere, under the same key.
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        // The loading reference must hold a state, or this throws before any navigation is
        // scheduled.
        loading.get()!!.value = true
        val handler = Handler(Looper.getMainLooper())
        // Navigate after a short delay so the loading state is shown first
        handler.postDelayed(
            {
                // The entry is read again when the lambda runs, not at click time. Chapter and
                // verse go raw, zero-based, unlike the copy and share text. Example: book_Id 42,
                // chapter 2, name "Luke", verse 9 gives home route + "/42 /2 /Luke /9".
                navController.navigate(Screen.home.route + "/" + verseOfTheDay.get()!!.getdata()[index].book_Id + " /" + verseOfTheDay.get()!!.getdata()[index].chapter + " /" + bibleViewModel.get()!!.getBookname(verseOfTheDay.get()!!.getdata()[index].book_Id) + " /" + verseOfTheDay.get()!!.getdata()[index].verse)
            },
            500
        )
    }
}
