package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity

// HighlighterColor is "Normal" for a verse that is not highlighted
@Entity(tableName = "copyverse", primaryKeys = ["BookNumber", "ChapterNumber", "verseNumber"])
data class copyverse_entity(
    @ColumnInfo(name = "BookNumber") val book_num: Int,
    @ColumnInfo(name = "ChapterNumber") val chapter_num: Int,
    @ColumnInfo(name = "verseNumber") val verse_num: Int,
    @ColumnInfo(name = "HighlighterColor") val color: String
)
