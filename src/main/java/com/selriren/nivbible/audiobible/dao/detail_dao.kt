/*
 * Room access to the refreshtime table: an insert that skips clashing rows, and a LiveData of
 * every row that re-emits when the table changes.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.refresher

@Dao
interface detail_dao{

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDetail(refresher: refresher)

    @Query("Select * from refreshtime")
    fun getAlldetail():LiveData<List<refresher>>
}
