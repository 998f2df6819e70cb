/*
 * Room row of versecolorSaver: a verse's colour as text with a timestamp, keyed by book, chapter
 * and verse.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.Entity

@Entity(tableName = "versecolorSaver", primaryKeys = ["booknum", "Chapter_num", "verse_Num"])
data class versecolorSaver(
    val booknum: Int,
    val Chapter_num: Int,
    val verse_Num: Int,
    val verse_colore: String,
    val timestamps: Long
)
