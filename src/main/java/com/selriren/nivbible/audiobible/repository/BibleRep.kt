/*
 * Wraps a book DAO so callers can read the book list and look up chapter counts, names and
 * numbers; each call passes straight through to the DAO unchanged.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.Book
import com.selriren.nivbible.audiobible.dao.BibleDao

class BibleRep(private val bibleDao: BibleDao) {

  val readAllbook:LiveData<List<Book>>  = bibleDao.readAll()
  /**
   * A plain list fetched once at construction, unlike the observable LiveData above.
   */
  val readAllbylist:List<Book>  =  bibleDao.readAllbylist()
    fun getChapterCount(bookNum:Int):Int{
        return bibleDao.getCoun(bookNum)
    }
    fun  getBookName(bookNum:Int):String{
        return bibleDao.getBookName(bookNum)
    }
    fun getBookNum(titles:String):Int{
        return bibleDao.getBookNum(titles)
    }
}
