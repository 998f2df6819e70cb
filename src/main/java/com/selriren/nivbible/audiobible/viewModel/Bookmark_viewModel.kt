/*
 * Manages verse bookmarks through Bookmark_rep, which is wired in init to the Bookmarkdao of the
 * shared database. A bookmark is addressed by its book, chapter and verse numbers. BookmarkChecker
 * returns the repository's answer for such a triple, and deleteBookmark removes by the same
 * triple. getAllBookmarkRecord exposes all records as LiveData.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.Bookmarks
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.Bookmark_rep

class Bookmark_viewModel(application: Application) : AndroidViewModel(application) {
    var getAllBookmarkRecord: LiveData<List<Bookmarks>>
    private val repository: Bookmark_rep

    init {
        val bookmark_dao = bibleDatabase.getInstance(application).Bookmarkdao()
        repository = Bookmark_rep(bookmark_dao)
        getAllBookmarkRecord = repository.getAlldata
    }

    fun InsertBook(bookmarker: Bookmarks) {
        repository.insertBookmark(bookmarker)
    }

    fun BookmarkChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean {
        return repository.getBooker(booknum, chapternum, versenum)
    }

    fun deleteBookmark(booknum: Int, chapternum: Int, versenum: Int) {
        repository.deleteBookmark(booknum, chapternum, versenum)
    }
}
