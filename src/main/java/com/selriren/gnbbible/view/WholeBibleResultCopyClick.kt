/*
 * Copies one whole-Bible search result to the clipboard as the reference "Book chapter : verse", a
 * blank line and the verse text. It then sets the shared toast flag with a copied message. An
 * instance is used directly as the copy button's onClick.
 */
package com.selriren.gnbbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

internal class WholeBibleResultCopyClick(
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val results: AtomicReference<List<verse>?>,
    private val index: Int,
    private val clipboardManager: ClipboardManager,
    private val mainActivity: MainActivity,
    private val toast: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // results and index are read at click time. When utils.APPTYPE == 2 the chapter is left
        // out, matching the card heading.
        val verse = "${viewModel.get()!!.getBookname(results.get()!![index].book_num)} ${if (utils.APPTYPE==2) "" else results.get()!![index].chapter_num+1} : ${results.get()!![index].verse_num+1}\n\n${results.get()!![index].content}"
        clipboardManager.setText(AnnotatedString(verse))
        // The message is stored before toast turns true, so it is already in place when the flag
        // changes.
        utils.ALERTCONTENT = mainActivity.resources
            .getString(R.string.label_copied_successfully)
        toast.value = true
    }
}
