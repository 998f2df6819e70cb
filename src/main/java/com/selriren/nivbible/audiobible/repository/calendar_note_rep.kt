/*
 * Relays calendar notes to a calendar note DAO, with each note addressed by day number, month name
 * string and year. Callers can observe all notes or one month's notes as LiveData. They can check,
 * insert, update and delete a single day's note, and read its text and title separately.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.calendar_notes
import com.selriren.nivbible.audiobible.dao.calendar_note_dao

class calendar_note_rep(val calendarNoteDao:calendar_note_dao) {
   var getAlldate : LiveData<List<calendar_notes>> = calendarNoteDao.displayAlldata()


    fun insertdate(calendarNote: calendar_notes){
        calendarNoteDao.insertdata(calendarNote)
    }

    fun check_note(date:Int,month:String,year:Int):Boolean{
       return  calendarNoteDao.check(date,month,year)
    }

    fun delete_note(date:Int,month:String,year:Int){
        calendarNoteDao.delete_note(date,month,year)
    }

    /**
     * Observable list of day numbers for the given month and year.
     */
    fun getdate(month:String,year: Int):LiveData<List<Int>>{
        return calendarNoteDao.getdate(month,year)
    }
    fun getnote(date: Int, month:String, year: Int):String{
        return calendarNoteDao.get_note(date,month,year)
    }
    fun gettitle(date: Int, month:String, year: Int):String{
        return calendarNoteDao.get_title(date,month,year)
    }
    fun update_note(date: Int, month:String, year: Int,note:String,title:String){
        calendarNoteDao.update_note(date,month,year,note,title)
    }
    fun displaydatabymonthandyearlist(month:String,year:Int):LiveData<List<calendar_notes>>{
        return calendarNoteDao.getlistby_month_year_list(month,year)
    }

    /**
     * Returns a plain list rather than LiveData, so it waits on the DAO; timeInMillis is passed
     * along with month and year.
     */
    fun displaydatabymonthandyearorder(timeInMillis:Long,month:String,year:Int): List<calendar_notes> {
        return calendarNoteDao.getlistby_month_year(timeInMillis,month,year)
    }
    /**
     * Takes the same arguments as the method above but calls a different DAO query.
     */
    fun displaydatabymonthandyear_ex(timeInMillis:Long,month:String,year:Int): List<calendar_notes>{
        return calendarNoteDao.getlistby_month_year_ex(timeInMillis,month,year)
    }
}
