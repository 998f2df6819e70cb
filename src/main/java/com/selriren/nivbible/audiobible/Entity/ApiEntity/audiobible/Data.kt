package com.selriren.nivbible.audiobible.Entity.ApiEntity.audiobible

// The audio of a chapter the Api answers
data class Data(
    val audio_url: String
)
