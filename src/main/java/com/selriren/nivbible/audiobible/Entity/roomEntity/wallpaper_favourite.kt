/*
 * Room row of wallpaperfavouritetable: an image address keyed by the wallpaper's uri.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wallpaperfavouritetable")
data class wallpaper_favourite(
    @PrimaryKey val wallpaper_uri: String,
    val favourite_imageurl: String
)
