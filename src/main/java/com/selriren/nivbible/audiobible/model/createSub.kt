/*
 * Reply of createSubscriptionApi: only a result and a message.
 */
package com.selriren.nivbible.audiobible.model

data class createSub(
    val result: String,
    val message: String
)
