/*
 * Passes queries about eng_book rows through to a second DAO: an observable book list, lookups
 * between book numbers and titles, chapter counts, and a list of detail strings.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.eng_book
import com.selriren.nivbible.audiobible.dao.BiblesDao

class BibleSecondRep(private val bibleDao: BiblesDao) {
  val readAllbook:LiveData<List<eng_book>>  = bibleDao.readAll()
    fun getChapterCount(bookNum:Int):Int{
        return bibleDao.getCoun(bookNum)
    }
    fun  getBookName(bookNum:Int):String{
        return bibleDao.getBookName(bookNum)
    }
    fun getBookNum(titles:String):Int{
        return bibleDao.getBookNum(titles)
    }

    fun getbookdetails(): List<String> {
       return bibleDao.getbookdetails()

    }
}
