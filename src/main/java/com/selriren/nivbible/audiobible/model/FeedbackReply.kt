package com.selriren.nivbible.audiobible.model

// The Api's answer to a feedback sent
data class FeedbackReply(
    val result: String,
    val message: String
)
