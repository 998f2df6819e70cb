package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity

// Q is 1 for a chapter marked as read: a book's progress is the sum of its Q
@Entity(tableName = "MarkAsRead", primaryKeys = ["BookNumber", "ChapterNumber"])
data class MarkAsReadEntity(
    @ColumnInfo(name = "BookNumber") val book_num: Int,
    @ColumnInfo(name = "ChapterNumber") val chapter_num: Int,
    val Q: Int
)
