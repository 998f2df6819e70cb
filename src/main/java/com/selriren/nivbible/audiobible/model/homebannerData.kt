package com.selriren.nivbible.audiobible.model

import androidx.room.Entity
import androidx.room.PrimaryKey

// A banner shown on the book menu until monthAndDate, for one subscription state and app variant
@Entity(tableName = "HomeBannerTable")
data class homebannerData(
    @PrimaryKey val bannerID: String,
    val monthAndDate: Long,
    val subscripiton_id: String,
    val variant: String,
    val Timestamp: Long,
    val image: String
)
