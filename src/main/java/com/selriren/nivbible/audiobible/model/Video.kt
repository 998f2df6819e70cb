package com.selriren.nivbible.audiobible.model

// The videos of a category the Api answers
data class VideoList(
    val result: String,
    val data: List<Video>
)

data class Video(
    val video_id: String,
    val title: String,
    val thumbnail: String,
    val video_url: String
)
