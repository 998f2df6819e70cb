package com.selriren.nivbible.audiobible.model

// An image of a category the Api answers
data class ImageItem(
    val id: String,
    val image: String
)
