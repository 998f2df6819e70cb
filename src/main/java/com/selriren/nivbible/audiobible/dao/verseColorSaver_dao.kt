/*
 * Room access to saved verse colours in versecolorSaver, each row addressed by booknum,
 * Chapter_num and verse_Num. insertColors ignores clashes. So when check reports a verse as
 * present, a colour change goes through updateColor, which writes verse_colore and timestamps
 * together. deleteColor removes the verse's row.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.versecolorSaver

@Dao
interface verseColorSaver_dao {
@Insert(onConflict = OnConflictStrategy.IGNORE)
fun insertColors(versecolorSaver: versecolorSaver)

    @Query("Select * from versecolorSaver")
    fun getAlldata():List<versecolorSaver>

    @Query("Select * from versecolorSaver")
    fun LiveAllverseColor():LiveData<List<versecolorSaver>>

 @Query("Select EXISTS(Select * from versecolorSaver where booknum =:booknum And Chapter_num =:chapternum And verse_Num =:versenum)")
 fun check(booknum:Int,chapternum:Int,versenum:Int):Boolean


    @Query("UPDATE versecolorSaver set verse_colore =:versecolor , timestamps =:timestamp  WHERE booknum =:booknum And Chapter_num =:chapternum And verse_Num =:versenum")
    fun updateColor(booknum:Int, chapternum:Int, versenum:Int, versecolor:String, timestamp:Long )

 /**
  * Returns the stored verse_colore text of the first matching row.
  */
 @Query("Select verse_colore from versecolorSaver  where booknum =:booknum And Chapter_num =:chapternum And verse_Num =:versenum")
 fun getBool(booknum:Int,chapternum:Int,versenum:Int):String


 @Query("Delete from versecolorSaver where booknum =:booknum And Chapter_num =:chapternum And verse_Num =:versenum")
 fun deleteColor(booknum:Int,chapternum:Int,versenum:Int)

}
