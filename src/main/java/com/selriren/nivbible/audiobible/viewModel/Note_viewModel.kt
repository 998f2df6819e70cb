/*
 * Manages verse notes, each keyed by book, chapter and verse numbers. The initializers run top to
 * bottom, so notedao must precede repos and repos must precede both data fields. getAlldata is a
 * plain List read once at construction, while NoteLiveData can be observed.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.NoteEntity
import com.selriren.nivbible.audiobible.dao.note_dao
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.Note_rep

class Note_viewModel(application: Application) : AndroidViewModel(application) {
    val notedao: note_dao = bibleDatabase.getInstance(application).notedao()
    var repos: Note_rep = Note_rep(notedao)
    var getAlldata: List<NoteEntity> = repos.alldata
    var NoteLiveData: LiveData<List<NoteEntity>> = repos.NoteLiveData

    // implement insert operation
    fun InsertNote(noteEntity: NoteEntity) {
        repos.insertNote(noteEntity)
    }

    fun NoteChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean {
        return repos.NoteChecker(booknum, chapternum, versenum)
    }

    fun deleteNote(booknum: Int, chapternum: Int, versenum: Int) {
        repos.deleteNote(booknum, chapternum, versenum)
    }

    fun getNote(booknum: Int, chapternum: Int, versenum: Int): String {
        return repos.getNote(booknum, chapternum, versenum)
    }

    /**
     * Replaces the text of the note at that triple. The caller supplies the timestamp; this method
     * does not create it.
     */
    fun updateNote(booknum: Int, chapternum: Int, versenum: Int, note: String, timestamp: Long) {
        repos.updateNote(booknum, chapternum, versenum, note, timestamp)
    }
}
