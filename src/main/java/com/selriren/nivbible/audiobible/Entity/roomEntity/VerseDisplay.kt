/*
 * Room row of the VerseDisplay table, keyed by its timestamp, naming a book and chapter and
 * holding the verse id as text.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "VerseDisplay")
data class VerseDisplay(
    @PrimaryKey @ColumnInfo(name = "TimeStamp") val timestamp: Long,
    @ColumnInfo(name = "book_num") val book_Id: Int,
    @ColumnInfo(name = "chapter_num") val chapter: Int,
    @ColumnInfo(name = "VerseId") val verse: String
)
