/*
 * Room access to wallpaperfavouritetable, where wallpaper_uri identifies a favourite. Insert skips
 * a clashing row, and getallwall streams all rows as LiveData. checkfaver and deletefav both match
 * wallid against wallpaper_uri.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.wallpaper_favourite

@Dao
interface wallpaperfavourite_dao{
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertwall(wallpaperFavourite: wallpaper_favourite)

    @Query("Select * from wallpaperfavouritetable")
    fun getallwall():LiveData<List<wallpaper_favourite>>

    @Query("SELECT EXISTS (SELECT * FROM wallpaperfavouritetable WHERE wallpaper_uri=:wallid)")
    fun checkfaver(wallid:String):Boolean


    @Query("DELETE FROM wallpaperfavouritetable WHERE wallpaper_uri=:wallid")
    fun deletefav(wallid: String)


}
