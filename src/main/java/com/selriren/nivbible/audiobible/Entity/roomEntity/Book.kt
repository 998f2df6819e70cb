/*
 * Room row of the bookDirectory table: a book's title and chapter count, keyed by book number
 * under short column names.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookDirectory")
data class Book(
    @PrimaryKey @ColumnInfo(name = "JH") val book_num: Int,
    @ColumnInfo(name = "Hi") val title: String,
    @ColumnInfo(name = "Y") val chapter_count: Int
)
