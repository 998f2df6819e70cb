/*
 * Room access to HomeBannerTable rows, filtered by subscripiton_id, variant and a millisecond
 * cutoff on monthAndDate. insertBanner skips a clashing row. Changes to an existing banner
 * therefore go through updatebanner, which matches on the entity's primary key. checkBannerId
 * tells the two cases apart.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.selriren.nivbible.audiobible.model.homebannerData

@Dao
interface bannerDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBanner(homebannerDatas: homebannerData)

    @Update
    fun updatebanner(homebannerDatas: homebannerData)

    /**
     * Keeps banners whose monthAndDate is at or after timeInMillis, with the newest Timestamp
     * first.
     */
    @Query("select * from HomeBannerTable where ((monthAndDate >=:timeInMillis) Or (monthAndDate =:timeInMillis)) And subscripiton_id =:subcription And variant =:verse  Order By Timestamp DESC")
    fun displayAllBaner(timeInMillis:Long,subcription:String,verse:String):List<homebannerData>


    @Query("select * from HomeBannerTable where    subscripiton_id =:subcription And variant =:verse  ")
    fun displayAllBaners(subcription:String,verse:String):List<homebannerData>


    /**
     * This query uses the opposite cutoff, at or before timeInMillis. Room returns the first row,
     * which after DESC is the one with the latest Timestamp.
     */
    @Query("select * from HomeBannerTable where   ((monthAndDate =:timeInMillis) Or monthAndDate <:timeInMillis) And subscripiton_id =:subcription And variant =:verse And bannerID =:bannerId ORDER BY Timestamp DESC")
    fun displaySingleBaner(timeInMillis: Long, subcription: String, verse: String, bannerId: String): homebannerData


    @Query("select * from HomeBannerTable WHERE bannerID=:bannerid")
    fun getSingleBannerId(bannerid:String):homebannerData

    @Query("Select EXISTS (Select * from HomeBannerTable WHERE bannerID=:bannerid)")
    fun checkBannerId(bannerid:String):Boolean
}
