/*
 * Room access to calednarNotes, where a note is addressed by Date as an Int, Month as text and
 * Year as an Int. The getlistby_month_year pair splits a month by TimeStamp. One returns rows at
 * or after timeInMillis, the other rows strictly before it. So for one cutoff, each row with a
 * TimeStamp lands in exactly one of the two lists.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.calendar_notes

@Dao
interface calendar_note_dao{
    /**
     * A clashing insert is skipped without error. An existing day's note is therefore changed
     * through update_note, or through delete_note followed by a new insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertdata(calendarNote: calendar_notes)

    @Query("Select * from calednarNotes")
    fun displayAlldata():LiveData<List<calendar_notes>>

    @Query("Select * from calednarNotes where month=:month And Year =:year")
    fun getlistby_month_year_list(month:String,year:Int):LiveData<List<calendar_notes>>

    @Query("Select * from calednarNotes where month=:month And Year =:year And TimeStamp >=:timeInMillis")
    fun getlistby_month_year(timeInMillis: Long,month:String,year:Int):List<calendar_notes>

    /**
     * Yields the Date values that have a note in that month, refreshed as rows change.
     */
    @Query("Select Date from calednarNotes where month=:month And Year=:year")
    fun getdate(month:String,year:Int):LiveData<List<Int>>

    @Query("Select * from calednarNotes Where Month=:month And Year =:year And TimeStamp <:timeInMillis")
    fun getlistby_month_year_ex(timeInMillis: Long, month:String,year:Int):List<calendar_notes>

    /**
     * If several rows share the day, Room hands back the first row's Note.
     */
    @Query("SELECT Note FROM calednarNotes Where Date =:date  And Month =:month    And Year =:year")
    fun get_note(date:Int,month:String,year:Int):String

    @Query("Select Title from calednarNotes where Month=:month And Year =:year And Date=:date")
    fun get_title(date:Int,month: String,year:Int):String


    @Query("select EXISTS(SELECT * FROM calednarNotes WHERE Date =:date  And Month =:month    And Year =:year)")
    fun check(date:Int,month: String,year:Int):Boolean


    /**
     * Sets both Note and Title on every row of that day; there is no way to change only one.
     */
    @Query("Update calednarNotes Set Note=:note , Title=:title Where Date=:date And Month=:month And Year=:year")
    fun update_note(date:Int,month:String,year:Int,note:String,title:String)

    @Query("Delete from calednarNotes Where Date=:date And Month=:month And Year=:year")
    fun delete_note(date: Int, month: String, year: Int)
}
