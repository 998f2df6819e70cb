/*
 * Read-only Room queries over Verse_table, matching verse_dao in shape but returning eng_verse
 * rows. Here readAllverse returns a blocking List rather than LiveData. It must therefore run off
 * the main thread unless the database allows main-thread queries.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.eng_verse

@Dao
interface verses_dao {

    @Query("select * from Verse_table where BookNumber =:booknumber And ChapterNum =:chapter_num" )
    fun readAllverse(booknumber: Int, chapter_num: Int): List<eng_verse>


    /**
     * Rows 11 to 20 of the chapter in SQLite's read order; fewer than eleven verses gives an empty
     * list.
     */
    @Query("SELECT * FROM Verse_table where BookNumber =:booknumber And ChapterNum =:chapter_num LIMIT 10 OFFSET 10")
    fun readAllBook(booknumber:Int,chapter_num:Int): List<eng_verse>

    @Query("SELECT * FROM Verse_table Limit 10 OFFSET 10")
    fun displayall(): LiveData<List<eng_verse>>

    @Query("SELECT * FROM Verse_table Limit 5 Offset 10")
    fun displayAllVerse(): List<eng_verse>

    /**
     * Substring search within one book. SQLite LIKE ignores ASCII case and treats % or _ in
     * userQuery as wildcards.
     */
    @Query("Select * from Verse_table where  BookNumber =:booknum And Verse_Script Like '%' || :userQuery || '%'")
    fun displayContentByBook(booknum:Int,userQuery:String):LiveData<List<eng_verse>>


    @Query("Select * from Verse_table  where BookNumber BETWEEN 1 and 39 And Verse_Script Like '%' || :userQuery || '%'")
    fun displayOldTestment(userQuery: String): LiveData<List<eng_verse>>

    @Query("Select * from Verse_table  where BookNumber BETWEEN 40 and 66 And Verse_Script Like '%' || :userQuery || '%'")
    fun displayNEWTestment(userQuery: String): LiveData<List<eng_verse>>


    @Query("Select * from Verse_table where ((   BookNumber =:userQuery   )  ) ")
    fun displayALlBook(userQuery:String):LiveData<List<eng_verse>>

    @Query("Select EXISTS(Select * from Verse_table  where BookNumber =:booknumber And ChapterNum=:chapter_num )")
    fun checkverse(booknumber:Int,chapter_num: Int ): Boolean

    /**
     * Verse_Script of one verse; Room takes the first row if several match.
     */
    @Query("Select Verse_Script from Verse_table where BookNumber =:booknumber And ChapterNum=:chapter_num And VerseId=:versenum  ")
    fun getVerse(booknumber:Int,chapter_num: Int ,versenum:Int): String

    @Query("Select EXISTS(Select * from Verse_table  where BookNumber =:booknumber And ChapterNum=:chapter_num And VerseId =:versenum  )")
    fun checkverse(booknumber:Int,chapter_num: Int,versenum:Int  ): Boolean
}
