/*
 * Keeps a history of shown verses in VerseDisplay, ordered by TimeStamp. The newest entry is read
 * in two steps. First displayMaxTImeStam gives the largest TimeStamp; that value is then passed to
 * booknum, chapternum and versenum to fetch that row's fields. checker tests whether a verse is
 * already recorded, and deleteFirst and deleteLast trim the oldest or newest end.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.VerseDisplay

@Dao
interface Verse_of_the_day_dao{
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertData(verseDisplay: VerseDisplay)

    @Query("Select Min(TimeStamp) From VerseDisplay")
    fun displayMinTImeStam(): Long

    @Query("Select Max(TimeStamp) From VerseDisplay")
    fun displayMaxTImeStam(): Long

    /**
     * With no ORDER BY, rows sharing the timestamp give no fixed choice of which value comes back.
     */
    @Query("Select book_num From VerseDisplay Where TimeStamp=:maxtimestamp")
    fun booknum(maxtimestamp: Long): Int

    @Query("Select VerseId From VerseDisplay Where TimeStamp=:maxtimestamp")
    fun versenum(maxtimestamp: Long): String


    @Query("Select chapter_num From VerseDisplay Where TimeStamp=:maxtimestamp")
    fun chapternum(maxtimestamp: Long): Int

    /**
     * VerseId is compared as text here, while book and chapter are numbers.
     */
    @Query("SELECT EXISTS(SELECT * FROM VerseDisplay WHERE book_num =:booknum And chapter_num =:chapternum And VerseId =:versenum)")
    fun checker(booknum:Int,chapternum:Int,versenum:String):Boolean



    /**
     * Deletes every row tied at the smallest TimeStamp, not only one.
     */
    @Query("Delete from VerseDisplay where TimeStamp=(Select Min(TimeStamp) From VerseDisplay)")
    fun deleteFirst()


    @Query("Delete from VerseDisplay Where TimeStamp=(Select MAX(TimeStamp) From VerseDisplay)")
    fun deleteLast()


    @Query("SELECT * from VerseDisplay")
    fun getAlldata():List<VerseDisplay>

    @Query("Delete from VerseDisplay")
    fun DeleteAlldata()

}
