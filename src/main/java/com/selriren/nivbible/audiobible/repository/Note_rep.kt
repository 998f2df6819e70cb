/*
 * Relays verse notes between callers and a note DAO, with each note keyed by book, chapter and
 * verse. Callers can insert, check for, read, update with a timestamp, and delete a note.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.NoteEntity
import com.selriren.nivbible.audiobible.dao.note_dao

class Note_rep(private  val noteDao:note_dao) {

    /**
     * Fetched once when the repository is built; NoteLiveData below is the observable form.
     */
    var alldata: List<NoteEntity> = noteDao.getAlldata()
    var NoteLiveData:LiveData<List<NoteEntity>> = noteDao.getNoteLiveData()

    fun insertNote(noteEntity: NoteEntity){
        noteDao.insertNote(noteEntity)
    }

    fun NoteChecker(booknum:Int, chapternum:Int, versenum:Int):Boolean{
        return noteDao.NoteChecker(booknum,chapternum,versenum)
    }

    fun deleteNote(booknum: Int, chapternum: Int, versenum: Int){
        noteDao.deleteNote(booknum,chapternum,versenum)
    }

    fun getNote(booknum: Int, chapternum: Int, versenum: Int):String{
        return noteDao.getNote(booknum,chapternum,versenum)
    }

    /**
     * Passes the new text and timestamp for the note at that verse to the DAO.
     */
    fun updateNote(booknum: Int, chapternum: Int, versenum: Int, note: String, timestamp: Long) {
       noteDao.updateNote(booknum,chapternum,versenum,note,timestamp)
    }


}
