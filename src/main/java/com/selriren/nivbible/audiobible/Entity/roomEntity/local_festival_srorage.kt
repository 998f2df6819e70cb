package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// A festival fetched from the Api, kept so that a year is fetched once; date is yyyy-MM-dd
@Entity(tableName = "storage")
data class local_festival_srorage(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "Date") val date: String,
    val month: String,
    @ColumnInfo(name = "Year") val year: Int,
    @ColumnInfo(name = "TimeStamp") val timestamp: Long,
    val title: String,
    val text: String
)
