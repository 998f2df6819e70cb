/*
 * Room access to copyverse, one row per verse holding a HighlighterColor string. The text 'Normal'
 * marks a verse with no highlight, and gethighlighter lists only rows whose colour differs from
 * it. changecolor rewrites the colour in place, while insertdata skips any clashing row.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.copyverse_entity

@Dao
interface copyverse_dao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertdata(copyverseEntity: copyverse_entity)


    @Query("Select * from copyverse")
    fun getAlldata():LiveData<List<copyverse_entity>>

    @Query("Select HighlighterColor from copyverse Where BookNumber=:booknum And ChapterNumber=:chapternum And verseNumber=:versenum")
    fun checkcolor(booknum:Int,chapternum:Int,versenum:Int):String

    @Query("Select * from copyverse where HighlighterColor != 'Normal'")
    fun gethighlighter(): LiveData<List<copyverse_entity>>

    @Query("Update copyverse set HighlighterColor=:newcolor Where BookNumber=:booknum And ChapterNumber=:chapternum And verseNumber=:versenum")
    fun changecolor(newcolor:String,booknum:Int,chapternum:Int,versenum:Int)

    /**
     * Returns the whole chapter as LiveData, so observers receive new colours after changecolor.
     */
    @Query("Select * from copyverse Where BookNumber=:booknum And ChapterNumber=:chapternum")
    fun getcopychapterverse(booknum:Int,chapternum:Int):LiveData<List<copyverse_entity>>

}
