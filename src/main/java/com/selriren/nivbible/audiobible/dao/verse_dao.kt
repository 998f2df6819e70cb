/*
 * Read-only Room queries over the verses table, addressed by BookNumber, ChapterNum and VerseId,
 * with Verse_Script holding the text. Search queries wrap userQuery as '%' || userQuery || '%', so
 * SQLite LIKE matches it anywhere in the text and ignores ASCII case. For example, 'love' matches
 * a verse containing 'Beloved'. An empty query matches every row of the range.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.verse

@Dao
interface verse_dao {

    @Query("select * from verses where BookNumber =:booknumber And ChapterNum =:chapter_num" )
    fun readAllverse(booknumber: Int, chapter_num: Int): LiveData<List<verse>>

    /**
     * LIMIT 1 means the list holds at most one verse.
     */
    @Query("Select * from verses where BookNumber =:booknumber And ChapterNum =:chapter_num Limit 1")
    fun readAllversebylist(booknumber: Int, chapter_num: Int): List<verse>


    /**
     * OFFSET 10 skips ten rows and LIMIT 10 keeps the next ten, so these are rows 11 to 20 in
     * SQLite's read order, as there is no ORDER BY. A chapter of ten or fewer verses gives an
     * empty list.
     */
    @Query("SELECT * FROM verses where BookNumber =:booknumber And ChapterNum =:chapter_num LIMIT 10 OFFSET 10")
    fun readAllBook(booknumber:Int,chapter_num:Int): List<verse>

    @Query("SELECT * FROM verses LIMIT 10 OFFSET 10 ")
    fun displayall(): LiveData<List<verse>>

    /**
     * Rows 11 to 15 of the whole table, in read order.
     */
    @Query("SELECT * FROM verses Limit 5 Offset 10")
    fun displayAllVerse(): List<verse>

    @Query("Select * from verses where  BookNumber =:booknum And Verse_Script Like '%' || :userQuery || '%'")
    fun displayContentByBook(booknum:Int,userQuery:String):LiveData<List<verse>>


    /**
     * BETWEEN is inclusive, so this covers books 1 through 39; the next query covers 40 through
     * 66.
     */
    @Query("Select * from verses  where BookNumber BETWEEN 1 and 39 And Verse_Script Like '%' || :userQuery || '%'")
    fun displayOldTestment(userQuery: String): LiveData<List<verse>>

    @Query("Select * from verses  where BookNumber BETWEEN 40 and 66 And Verse_Script Like '%' || :userQuery || '%'")
    fun displayNEWTestment(userQuery: String): LiveData<List<verse>>


    @Query("Select * from verses where ((   BookNumber =:userQuery   )  ) ")
    fun displayALlBook(userQuery:String):LiveData<List<verse>>

    @Query("Select EXISTS(Select * from verses  where BookNumber =:booknumber And ChapterNum =:chapter_num   )")
    fun checkverse(booknumber:Int,chapter_num:Int ): Boolean

    /**
     * GROUP BY collapses rows to one per chapter, so this lists each chapter number of the book
     * once.
     */
    @Query("Select ChapterNum from verses where BookNumber =:booknum   Group By ChapterNum  ")
    fun getAllversenumByBooknum( booknum:Int): List<Int>


    /**
     * COUNT(VerseId) skips rows whose VerseId is null.
     */
    @Query("Select Count(VerseId) from verses where BookNumber =:booknumber  And ChapterNum=:chapter_num")
    fun versecount(booknumber:Int,chapter_num:Int ): Int

    @Query("Select Verse_Script from verses where BookNumber =:booknumber And ChapterNum=:chapter_num And VerseId=:versenum  ")
    fun getVerse(booknumber:Int,chapter_num:Int ,versenum:Int): String

    /**
     * Overloaded by argument count: the two-argument checkverse tests a chapter, while this one
     * tests a single verse.
     */
    @Query("Select EXISTS(Select * from verses  where BookNumber =:booknumber And ChapterNum =:chapter_num And VerseId =:versenum  )")
    fun checkverse(booknumber:Int,chapter_num:Int,versenum:Int  ): Boolean

    @Query("Select Distinct BookNumber from verses")
    fun getAllbooknum():List<Int>


}
