/*
 * Room row of videotable: a video's title, thumbnail and address, keyed by its id.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "videotable")
data class VideoEntity(
    @PrimaryKey val video_id: String,
    val title: String,
    val thumbnail: String,
    val video_url: String
)
