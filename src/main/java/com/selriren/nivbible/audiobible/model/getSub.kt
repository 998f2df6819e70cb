/*
 * Reply of GetSubscription; data, when present, describes the stored purchase.
 */
package com.selriren.nivbible.audiobible.model

data class getSub(
    val result: String,
    val message: String,
    val data: SubData?
)

data class SubData(
    val product_id: String,
    val purchase_time: String,
    val order_id: String,
    val duration_type: String
)
