package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity

// chapter_num and verse_num are 0-based: screens print them + 1
@Entity(tableName = "verses", primaryKeys = ["BookNumber", "ChapterNum", "VerseId"])
data class verse(
    @ColumnInfo(name = "BookNumber") val book_num: Int,
    @ColumnInfo(name = "ChapterNum") val chapter_num: Int,
    @ColumnInfo(name = "VerseId") val verse_num: Int,
    @ColumnInfo(name = "Verse_Script") val content: String
)
