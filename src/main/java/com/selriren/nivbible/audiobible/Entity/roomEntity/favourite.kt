/*
 * Room row of favouritetable: an image address keyed by title.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favouritetable")
data class favourite(
    @PrimaryKey val title: String,
    val favourite_imageurl: String
)
