/*
 * Click handler that shares one verse from the shared results list as plain text through the
 * system chooser. The text uses the copy handler's format: book name, chapter and verse shown one
 * higher, a blank line, then the content.
 */
package com.selriren.gnbbible.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class TestamentResultShareClick(private val viewModel: AtomicReference<BibleViewModel?>,
                          private val results: AtomicReference<List<verse>?>, private val index: Int,
                          private val context: Context
) :  () -> Unit {
    override fun invoke() {
        share()
    }

    private fun share(){
        // When utils.APPTYPE is 2 the chapter is dropped. Both references must be set and index
        // must be in range, or the !! and list access throw.
        val data = "${viewModel.get()!!.getBookname(results.get()!![index].book_num)} ${if(utils.APPTYPE != 2) results.get()!![index].chapter_num+1 else ""} : ${results.get()!![index].verse_num+1}\n\n${results.get()!![index].content}"
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Your subject")
            putExtra(Intent.EXTRA_TEXT, data)
        }
        val shareIntent = Intent.createChooser(sendIntent, "ShareWith")
        ContextCompat.startActivity(context, shareIntent, null)
    }
}
