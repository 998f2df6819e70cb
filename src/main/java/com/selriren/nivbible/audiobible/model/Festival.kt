package com.selriren.nivbible.audiobible.model

// The festivals of a year the Api answers; date is yyyy-MM-dd
data class FestivalList(
    val result: String,
    val data: List<Festival>
)

data class Festival(
    val date: String,
    val title: String,
    val text: String
)
