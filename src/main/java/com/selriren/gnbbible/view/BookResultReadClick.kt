/*
 * Handles a tap on one verse in a list of search results: it saves that verse's book and chapter,
 * then opens the home screen at that verse. Both atomic references must hold non-null values, and
 * index must be in range, both at the tap and when the delayed navigation runs, or the !! calls
 * throw.
 */
package com.selriren.gnbbible.view

import android.os.Handler
import android.os.Looper

import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

internal class BookResultReadClick(
    private val results: AtomicReference<List<verse>?>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val viewModel: AtomicReference<BibleViewModel?>
) : () -> Unit {
    override fun invoke() {
        // The chapter is kept in this utils field and also, below, in preferences under
        // utils.chapternum.
        utils.libearyChapterNo = results.get()!!.get(index).chapter_num
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            results.get()!!.get(index).book_num
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            results.get()!!.get(index).chapter_num
        )
        utils.sharedHelper.putBoolean(
            mainActivity,
            "onetimeshowhomescreen", true
        )
        // The handler targets the main looper, so the block runs on the UI thread 500 ms later. It
        // reads results and viewModel again at that point rather than using values taken at tap
        // time.
        val handler = Handler(Looper.getMainLooper())
        // Navigate to the selected verse after a short delay
        handler.postDelayed({
            navController.navigate(
                Screen.home.route + "/" +
                        results.get()!!.get(index).book_num.toString() + " /" +
                        results.get()!!.get(index).chapter_num.toString() + " /" +
                        viewModel.get()!!.getBookname(results.get()!!.get(index).book_num)
                    .toString() + " /" +
                        results.get()!!.get(index).verse_num.toString()
            )
        }, 500)
    }
}
