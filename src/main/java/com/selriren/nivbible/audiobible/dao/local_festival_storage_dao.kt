/*
 * Room queries over the storage table, addressed by Date, Month and Year. Month is passed as text
 * everywhere; Year is an Int in the TimeStamp-split queries and a String in the others. The
 * getlistby_month_year pair splits a month around timeInMillis: rows at or after it come in one
 * LiveData, rows strictly before it in the other. Both lists are ordered by Date descending.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.local_festival_srorage

@Dao
interface local_festival_storage_dao{
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertdata(data: local_festival_srorage)

    @Query("Select * from storage where month=:month And Year =:year And TimeStamp >= :timeInMillis Order by Date DESC")
    fun getlistby_month_year(timeInMillis: Long, month:String, year:Int): LiveData<List<local_festival_srorage>>

    /**
     * Same month filter, but ascending by Date, with no cutoff, and returned as a blocking list.
     */
    @Query("Select * from storage where month =:month and Year =:year ORDER BY Date ASC")
    fun get_everymonth_festivals(month:String, year:String): List<local_festival_srorage>

    @Query("Select * from storage Where Month=:month And Year =:year And TimeStamp < :timeInMillis ORDER BY Date DESC")
    fun getlistby_month_year_ex(timeInMillis: Long, month:String, year:Int): LiveData<List<local_festival_srorage>>

 @Query("Select EXISTS(SELECT * FROM storage WHERE date =:date And month =:month And Year =:year)")
    fun checkisthere(date:String,month:String,year:String):Boolean


 @Query("Select * from storage where Year =:year")
    fun isavaiable(year:String):Boolean


@Query("Select * from storage where Year =:year  ORDER BY Date ASC")
    fun samplewuery(year:String): List<local_festival_srorage>

    /**
     * Returns the Date of one row of the year. With LIMIT 1 and no ORDER BY, the row is whichever
     * SQLite reads first.
     */
    @Query("Select Date from storage where Year =:year   limit 1")
    fun getMaxFetcheryear(year:String):String

/**
 * True as soon as any row has TimeStamp at or before the given millis, in any year.
 */
@Query("Select EXISTS(SELECT * FROM storage WHERE TimeStamp <= :festiveldate  )")
    fun isavaiableFestivalDate(festiveldate:Long):Boolean

    @Query("Select * from storage")
    fun displayalldata(): LiveData<List<local_festival_srorage>>
}
