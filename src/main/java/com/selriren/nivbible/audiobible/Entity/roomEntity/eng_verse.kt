/*
 * Room row of Verse_table: one verse's text, keyed by book, chapter and verse together; the
 * database seed stores chapter and verse 0-based.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "Verse_table", primaryKeys = ["BookNumber", "ChapterNum", "VerseId"])
data class eng_verse(
    @ColumnInfo(name = "BookNumber") val book_num: Int,
    @ColumnInfo(name = "ChapterNum") val chapter_num: Int,
    @ColumnInfo(name = "VerseId") val verse_num: Int,
    @ColumnInfo(name = "Verse_Script") val content: String
)
