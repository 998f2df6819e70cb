/*
 * Room access to verse notes in the notes table, one per book/chapter/verse triple, with the text
 * in the noted column. A clashing insertNote is skipped. So callers test with NoteChecker, then
 * insert for a new verse or call updateNote, which rewrites noted and timestamp together.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.NoteEntity

@Dao

interface note_dao{
@Insert(onConflict = OnConflictStrategy.IGNORE)
 fun insertNote(noteEntity: NoteEntity)

 @Query("Select EXISTS(Select * from notes where BookNumber =:booknum And ChapterNumber =:chapternum And VerseNumber =:versenum)")
 fun NoteChecker(booknum:Int,chapternum:Int,versenum:Int):Boolean


 @Query("Select noted from notes where BookNumber =:booknum  And ChapterNumber =:chapternum And VerseNumber =:versenum")
 fun getNote(booknum: Int,  chapternum: Int,  versenum: Int): String

 /**
  * Blocking read of all notes. getNoteLiveData gives the same rows as an observable that refreshes
  * after each change.
  */
 @Query("Select * from notes")
 fun getAlldata():List<NoteEntity>


 @Query("Select * from notes")
 fun getNoteLiveData():LiveData<List<NoteEntity>>

 @Query("Update notes Set noted =:note , timestamp =:timestamp where BookNumber =:booknum  And ChapterNumber =:chapternum And VerseNumber =:versenum")
 fun updateNote(booknum: Int, chapternum: Int, versenum: Int, note: String, timestamp: Long)


 @Query("Delete from notes Where BookNumber =:booknum And ChapterNumber =:chapternum And VerseNumber =:versenum")
 fun deleteNote(booknum: Int,   chapternum: Int,   versenum: Int)
}
