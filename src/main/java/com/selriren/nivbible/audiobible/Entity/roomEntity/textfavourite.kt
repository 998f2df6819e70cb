/*
 * Room row of textfavouritetable: a saved quote's text and author; QuoteCard stores the quote's id
 * as both title and text_id.
 */
package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "textfavouritetable")
data class textfavourite(
    @PrimaryKey val title: String,
    val text_id: String,
    val text: String,
    val author: String
)
