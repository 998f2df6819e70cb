/*
 * Room access to textfavouritetable, keyed by title. It offers an insert that skips clashes and
 * all rows as LiveData or a blocking list. checkfavertext and deletefavtext both match text_id
 * against title.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.textfavourite

@Dao
interface textfavourite_dao{
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertimage(textfavourite: textfavourite)

    @Query("Select * from textfavouritetable")
    fun getallimages():LiveData<List<textfavourite>>

    @Query("SELECT EXISTS (SELECT * FROM textfavouritetable WHERE title=:text_id)")
    fun checkfavertext(text_id:String):Boolean


    @Query("DELETE FROM textfavouritetable WHERE title=:text_id")
    fun deletefavtext(text_id: String)

    @Query("select * from textfavouritetable")
    fun ALLAfterDeletetext():List<textfavourite>
}
