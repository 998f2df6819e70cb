/*
 * Room row of the calednarNotes table: a title, note and timestamp, keyed by day, month text and
 * year together, so there is one note per date.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "calednarNotes", primaryKeys = ["Date", "Month", "Year"])
data class calendar_notes(
    @ColumnInfo(name = "Date") val date: Int,
    @ColumnInfo(name = "Month") val month: String,
    @ColumnInfo(name = "Year") val year: Int,
    @ColumnInfo(name = "Title") val title: String,
    @ColumnInfo(name = "Note") val note: String,
    @ColumnInfo(name = "TimeStamp") val timestamp: Long
)
