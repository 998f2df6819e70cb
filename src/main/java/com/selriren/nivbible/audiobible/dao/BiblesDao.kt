/*
 * Room read queries over the English book tables. Eng_books, eng_Books and eng_books name one
 * table because SQLite table names ignore case. getbookdetails returns the English_names column of
 * Eng_book_details as plain strings.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.eng_book

@Dao
interface BiblesDao {

    @Query("SELECT * FROM Eng_books")
    fun readAll(): LiveData<List<eng_book>>


    @Query("SELECT English_names FROM Eng_book_details")
    fun getbookdetails():List<String>


    @Query("Select bookNum from eng_Books where books=:titles")
        fun getBookNum(titles:String):Int

    @Query("Select books from eng_Books where bookNum=:booknum")
    fun getBookName(booknum:Int):String

    @Query("Select chapterNo from eng_books where bookNum=:booknum")
    fun getCoun(booknum:Int):Int


}
