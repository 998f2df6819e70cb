/*
 * Room rows of the Eng_books and Eng_book_details tables, both keyed by book number; the database
 * seed fills both from one book list.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Eng_books")
data class eng_book(
    @PrimaryKey val bookNum: Int,
    val books: String,
    val chapterNo: Int
)

@Entity(tableName = "Eng_book_details")
data class eng_book_details(
    @PrimaryKey val bookNum: Int,
    val English_names: String
)
