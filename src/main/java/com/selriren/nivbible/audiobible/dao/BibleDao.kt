/*
 * Room read queries over the bookDirectory table. They return the whole table either as LiveData
 * or as a blocking list, and do lookups between its Hi and JH columns. getCoun fetches Y for a
 * given JH.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.Book

@Dao
interface BibleDao {

    @Query("SELECT * FROM bookDirectory")
    fun readAll(): LiveData<List<Book>>


    @Query("SELECT * FROM bookDirectory")
    fun readAllbylist(): List<Book>

    @Query("Select JH from bookDirectory where Hi=:titles")
        fun getBookNum(titles:String):Int

    @Query("Select Hi from bookDirectory where JH=:booknum")
    fun getBookName(booknum:Int):String

    @Query("Select Y from bookDirectory where JH=:booknum")
    fun getCoun(booknum:Int):Int



}
