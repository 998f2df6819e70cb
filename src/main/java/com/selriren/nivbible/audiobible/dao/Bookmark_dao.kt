/*
 * Room access to the bookmarker table, where a bookmark is addressed by book, chapter and verse
 * numbers: insert, observe all, test existence and delete.
 */
package com.selriren.nivbible.audiobible.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selriren.nivbible.audiobible.Entity.roomEntity.Bookmarks

@Dao

interface Bookmark_dao{

    /**
     * IGNORE skips an insert that clashes with a key, so a repeated bookmark leaves the first row
     * untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBook(bookmarker: Bookmarks)

    @Query("Select * from bookmarker")
    fun getAllData(): LiveData<List<Bookmarks>>

    @Query("Select Exists (Select * from bookmarker where BookNumber=:booknum And ChapterNumber=:chapternum And VerseNumber =:versenum)")
    fun Bookmarkchecker(booknum:Int,chapternum:Int,versenum:Int ): Boolean

    /**
     * Removes every row matching the triple, not just one.
     */
    @Query("Delete from bookmarker where BookNumber=:booknum And ChapterNumber=:chapternum And VerseNumber =:versenum")
    fun deleteBookmark(booknum: Int,chapternum: Int,versenum: Int)


}
