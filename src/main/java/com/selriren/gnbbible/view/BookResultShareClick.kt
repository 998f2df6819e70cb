/*
 * Turns one search-result verse into text and passes it to the system share chooser as a
 * plain-text ACTION_SEND intent.
 */
package com.selriren.gnbbible.view

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

internal class BookResultShareClick(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val results: AtomicReference<List<verse>?>,
    private val index: Int,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Chapter and verse are shown plus one, so chapter_num 2 and verse_num 4 give "Name 3 :
        // 5", then a blank line and the content. When utils.APPTYPE is 2, the chapter number is
        // left out.
        val share =
            (viewModel.get()!!.getBookname(results.get()!!.get(index).book_num) + " " + (if (utils.APPTYPE == 2) "" else (results.get()!!.get(
                index
            ).chapter_num + 1).toString()) + " : " + (results.get()!!.get(index).verse_num + 1) + "\n" + "\n" +
                    results.get()!!.get(index).content)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        intent.putExtra(Intent.EXTRA_TEXT, share)
        ContextCompat.startActivity(context, Intent.createChooser(intent, "ShareWith"), null)
    }
}
