package com.selriren.nivbible.audiobible.model

// The images of a category the Api answers
data class ImageList(
    val result: String,
    val data: List<ImageItem>
)

// The text quotes of a category the Api answers
data class QuoteList(
    val result: String,
    val data: List<Quote>
)

data class Quote(
    val text_id: String,
    val text: String,
    val author: String
)
