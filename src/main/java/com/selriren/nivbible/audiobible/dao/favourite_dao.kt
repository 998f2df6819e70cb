/*
 * Room access to favouritetable, keyed in practice by title. The imageid argument of checkfaver
 * and deletefav is matched against title, so the value stored as title must equal the identifier
 * passed later.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.favourite

@Dao
interface favourite_dao{
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertimage(favourite: favourite)

    @Query("Select * from favouritetable")
    fun getallimages():LiveData<List<favourite>>

    @Query("SELECT EXISTS (SELECT * FROM favouritetable WHERE title=:imageid)")
    fun checkfaver(imageid:String):Boolean


    @Query("DELETE FROM favouritetable WHERE title=:imageid")
    fun deletefav(imageid: String)
}
