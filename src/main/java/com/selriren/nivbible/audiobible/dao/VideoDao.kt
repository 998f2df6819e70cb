/*
 * Room access to saved videos in videotable, keyed by video_id. It offers an insert that skips
 * duplicates, an existence check, single and full deletes, and all rows as LiveData or as a
 * blocking list.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.VideoEntity

@Dao
interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun Insertvideo(videoEntity:VideoEntity)

    @Query("select exists (Select * from videotable where video_id=:id)")
    fun checkvideo(id:String) : Boolean

    @Query("DELETE FROM videotable where video_id=:videoId")
    fun Deletevideo(videoId:String)

    @Query("select * from videotable")
    fun ALLvideo():LiveData<List<VideoEntity>>

    /**
     * Same rows as ALLvideo, but read at once, so it blocks the calling thread.
     */
    @Query("select * from videotable")
    fun ALLAfterDeletevideo():List<VideoEntity>

    @Query("DELETE FROM videotable")
    fun Delete()
}
