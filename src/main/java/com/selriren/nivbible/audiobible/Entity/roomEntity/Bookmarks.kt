/*
 * Room row of the bookmarker table; book, chapter and verse numbers form the key together, so each
 * verse holds at most one bookmark.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "bookmarker", primaryKeys = ["BookNumber", "ChapterNumber", "VerseNumber"])
data class Bookmarks(
    @ColumnInfo(name = "BookNumber") val book_num: Int,
    @ColumnInfo(name = "ChapterNumber") val chapter_num: Int,
    @ColumnInfo(name = "VerseNumber") val verse_num: Int
)
