/*
 * Opens the reader at the chosen search result. It shows the loading state, saves the book and
 * chapter in shared preferences through utils.sharedHelper, and updates utils.libearyChapterNo. It
 * then navigates to the home route after 500 ms.
 */
package com.selriren.gnbbible.view

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

internal class WholeBibleResultReadClick(
    private val loading: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val results: AtomicReference<List<verse>?>,
    private val index: Int,
    private val navController: NavHostController,
    private val viewModel: AtomicReference<BibleViewModel?>,
) : () -> Unit {
    override fun invoke() {
        loading.get()!!.value = true
        utils.sharedHelper.putBoolean(
            mainActivity, "onetimeshowhomescreen",
            true
        )
        utils.sharedHelper.putInt(
            mainActivity, utils.booknum_key,
            results.get()!![index].book_num
        )
        // The stored chapter is the raw chapter_num, not the one-higher value used in displayed
        // text.
        utils.sharedHelper.putInt(
            mainActivity, utils.chapternum,
            results.get()!![index].chapter_num
        )
        utils.libearyChapterNo = results.get()!![index].chapter_num
        val handler = Handler(Looper.getMainLooper())
        // The block runs on the main looper half a second later. It reads results and the view
        // model again at that point, so it uses whatever those references hold then.
        handler.postDelayed({ 
            navController.navigate(Screen.home.route + "/${results.get()!![index].book_num} " + "/${results.get()!![index].chapter_num} " + "/${viewModel.get()!!.getBookname(results.get()!![index].book_num)} " + "/${results.get()!![index].verse_num}")
        }, 500)
    }
}
