/*
 * Wraps BibleRep, which is built in init from bookDao of the shared database instance. readAllData
 * gives observable LiveData. readAllbylist is assigned once in init as a plain List, so it gives
 * observers no change notifications. The lookup methods delegate directly and return plain values.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.Book
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.BibleRep

class BibleViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: BibleRep
    val readAllData: LiveData<List<Book>>
    val readAllbylist: List<Book>

    init {
        val bookDao = bibleDatabase.getInstance(application).bookDao()
        repository = BibleRep(bookDao)
        readAllData = repository.readAllbook
        readAllbylist = repository.readAllbylist
    }

    fun getBookname(bookNum: Int): String {
        return repository.getBookName(bookNum)
    }

    fun getBookNum(titles: String): Int {
        return repository.getBookNum(titles)
    }

    fun getChapterCount(bookNum: Int): Int {
        return repository.getChapterCount(bookNum)
    }
}
