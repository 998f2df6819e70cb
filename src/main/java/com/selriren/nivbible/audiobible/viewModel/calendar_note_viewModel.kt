/*
 * Exposes calendar notes from the app database to the UI, with each note keyed by day number,
 * month name and year. The init block builds the DAO and repository and captures the all-notes
 * stream once. Every method then forwards to that repository: some return LiveData for
 * observation, others return plain values or lists straight away.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.calendar_notes
import com.selriren.nivbible.audiobible.dao.calendar_note_dao
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.calendar_note_rep

class calendar_note_viewModel (application: Application) : AndroidViewModel(application) {
    var repository:calendar_note_rep
     val getAlldata:LiveData<List<calendar_notes>>

     /**
      * Order matters here: getAlldata reads from repository, so repository must be assigned before
      * it.
      */
     init {
         val dao:calendar_note_dao= bibleDatabase.getInstance(application).calendarnoteDao()
        repository= calendar_note_rep(dao)
         getAlldata= repository.getAlldate
    }

    fun insertdata(calendarNote:calendar_notes)
    {
        repository.insertdate(calendarNote)
    }

    /**
     * The same triple of date, month string and year is the key for delete_note, getnote, gettitle
     * and update_note below.
     */
    fun check_note(date: Int,month:String,year:Int):Boolean
    {
        return repository.check_note(date,month,year)
    }

    fun delete_note(date: Int,month:String,year:Int):Unit
    {
        return repository.delete_note(date,month,year)
    }

    fun getdate(month: String,year:Int):LiveData<List<Int>>
    {
        return repository.getdate(month,year)
    }

    fun getnote(date: Int,month:String,year:Int):String
    {
        return repository.getnote(date,month,year)
    }
    fun gettitle(date: Int,month:String,year:Int):String
    {
        return repository.gettitle(date,month,year)
    }

    fun update_note(date: Int,month:String,year:Int,note:String,updatetitle:String)
    {
        repository.update_note(date, month, year, note,updatetitle)
    }

    fun getdatabyyearandmonth_list(month:String,year:Int):LiveData<List<calendar_notes>>
    {
        return repository.displaydatabymonthandyearlist(month, year)
    }

    /**
     * Takes a time in milliseconds along with the month and year. It returns a plain List rather
     * than LiveData, so the result is a one-time answer that does not update by itself.
     */
    fun getdatabyyearandmonthfororder(timeInMillis:Long,month:String,year:Int):List<calendar_notes>
    {
        return repository.displaydatabymonthandyearorder(timeInMillis, month, year)
    }

    fun displaydatabymonthandyear_ex(timeInMillis:Long,month:String,year:Int):List<calendar_notes>
    {
        return repository.displaydatabymonthandyear_ex(timeInMillis, month, year)
    }
}
