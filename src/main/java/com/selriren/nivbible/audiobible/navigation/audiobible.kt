/*
 * Holds a decoded response: its data payload plus a result string.
 */
package com.selriren.nivbible.audiobible.navigation

import com.selriren.nivbible.audiobible.Entity.ApiEntity.audiobible.Data

data class audiobible(
    val data: Data,
    val result: String
)
