/*
 * Room row of the notes table: a note's text and timestamp, keyed by book, chapter and verse
 * together, so there is one note per verse.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "notes", primaryKeys = ["BookNumber", "ChapterNumber", "VerseNumber"])
data class NoteEntity(
    @ColumnInfo(name = "BookNumber") val book_num: Int,
    @ColumnInfo(name = "ChapterNumber") val chapter_num: Int,
    @ColumnInfo(name = "VerseNumber") val verse_num: Int,
    val noted: String,
    val timestamp: Long
)
