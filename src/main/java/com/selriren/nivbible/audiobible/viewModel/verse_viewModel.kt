/*
 * Passes verse reads and searches straight through to the verse dao of bibleDatabase, adding
 * nothing of its own.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.dao.verse_dao
import com.selriren.nivbible.audiobible.databases.bibleDatabase

class verse_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao: verse_dao = bibleDatabase.getInstance(application).versedao()

    /**
     * Reads and searches return LiveData, which callers observe, as searcher does with
     * observeAsState.
     */
    fun readAllverse(book_num: Int, chapter_num: Int): LiveData<List<verse>> {
        return dao.readAllverse(book_num, chapter_num)
    }

    /**
     * getverse and checkverse return the dao's answer directly, so the calling thread waits for
     * it.
     */
    fun getverse(book_num: Int, chapter_num: Int, verse_num: Int): String {
        return dao.getVerse(book_num, chapter_num, verse_num)
    }

    fun checkverse(book_num: Int, chapter_num: Int): Boolean {
        return dao.checkverse(book_num, chapter_num)
    }

    fun displayContentByBook(booknum: Int, userQuery: String): LiveData<List<verse>> {
        return dao.displayContentByBook(booknum, userQuery)
    }

    /**
     * searcher combines this list with displayNEWTestment, Old Testament first, into one result
     * list.
     */
    fun displayOldTestment(userQuery: String): LiveData<List<verse>> {
        return dao.displayOldTestment(userQuery)
    }

    fun displayNEWTestment(userQuery: String): LiveData<List<verse>> {
        return dao.displayNEWTestment(userQuery)
    }
}
