/*
 * Click handler that copies the chosen book's position, title and chapter count into top-level
 * fields, then raises a flag.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.MutableState
import com.selriren.nivbible.audiobible.Entity.roomEntity.Book
import java.util.concurrent.atomic.AtomicReference

class MenuHomeBookClick(private val index:Int, private val readName:AtomicReference<List<Book>?>,private val counter:AtomicReference<MutableState<Boolean>?>,) : () -> Unit {
    override fun invoke() {
        booknumber = index
        booktitle_toalerttop = readName.get()!![index].title
        no_of_chapter= readName.get()!![index].chapter_count
        // Raised last, after the fields hold the new book.
        counter.get()!!.value = true
    }
}
