/*
 * Wraps BibleSecondRep, which is built in init from booksDao of the shared database instance.
 * readAllData is taken from the repository once, as LiveData. The other methods pass straight
 * through and return plain values, so each call waits until the repository answers.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.eng_book
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.BibleSecondRep

class BibleSecondViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: BibleSecondRep
    val readAllData: LiveData<List<eng_book>>

    init {
        val bookDao = bibleDatabase.getInstance(application).booksDao()
        repository = BibleSecondRep(bookDao)
        readAllData = repository.readAllbook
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

    fun getbookdetails(): List<String> {
        return repository.getbookdetails()
    }
}
