/*
 * Room access to MarkAsRead rows, keyed by book and chapter numbers, with column Q summed per book
 * by getCounter.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.MarkAsReadEntity

@Dao
interface markDao{

 @Insert(onConflict = OnConflictStrategy.IGNORE)
 fun insertintomark(markAsReadEntity: MarkAsReadEntity)

 /**
  * Matches the row by the entity's primary key, whereas deleter matches on the book and chapter
  * columns.
  */
 @Delete
 fun deletechker(markAsReadEntity: MarkAsReadEntity)

 @Query("Select EXISTS(Select * from MarkAsRead where BookNumber =:booknumber    And ChapterNumber =:chapternumber)")
 fun finder( booknumber:Int,   chapternumber:Int): Boolean

 @Query("Select Sum(Q) from MarkAsRead where BookNumber =:booknumber")
 fun getCounter(booknumber: Int): Int

 /**
  * Reads Q from the first matching row only, as a Boolean.
  */
 @Query("Select Q from MarkAsRead where BookNumber =:booknumber")
 fun getQvalue(booknumber: Int): Boolean

 @Query("Delete from MarkAsRead where BookNumber =:booknumber    And ChapterNumber =:chapternumber")
 fun deleter( booknumber:Int, chapternumber:Int)


 @Query("Select * from MarkAsRead")
 fun displayAllReads():LiveData<List<MarkAsReadEntity>>
}
