/*
 * Forwards bookmark inserts, deletes and existence checks to a bookmark DAO and exposes all
 * bookmarks as LiveData. Each bookmark is addressed by its book, chapter and verse numbers.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.Bookmarks
import com.selriren.nivbible.audiobible.dao.Bookmark_dao

class Bookmark_rep(val bookmarkDao: Bookmark_dao) {

   var  getAlldata: LiveData<List<Bookmarks>> = bookmarkDao.getAllData()


    fun insertBookmark(bookmarks: Bookmarks){
        bookmarkDao.insertBook(bookmarks)
    }
    /**
     * True when the DAO reports a bookmark at that verse.
     */
    fun getBooker(booknum:Int,chapternum:Int,versenum:Int):Boolean{
        return bookmarkDao.Bookmarkchecker(booknum,chapternum,versenum)
    }
    fun deleteBookmark(booknum:Int,chapternum:Int,versenum:Int){
        bookmarkDao.deleteBookmark(booknum,chapternum,versenum)
    }
}
