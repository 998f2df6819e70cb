package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// When a piece of content was last refreshed, by name
@Entity(tableName = "refreshtime")
data class refresher(
    @PrimaryKey val name: String,
    val time: Long
)
