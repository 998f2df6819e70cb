/*
 * Thin repository over copyverse_dao: each method passes its arguments straight through. It covers
 * inserting, per-chapter and highlighter lists as LiveData, and reading or changing one verse's
 * colour by book, chapter and verse.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.copyverse_entity
import com.selriren.nivbible.audiobible.dao.copyverse_dao

class copyverse_rep(private val copyverseDao: copyverse_dao) {
    var getallData: LiveData<List<copyverse_entity>> = copyverseDao.getAlldata()

    fun insertdata(copyverseEntity: copyverse_entity) {
        copyverseDao.insertdata(copyverseEntity)
    }

    fun copygetverse(booknum: Int, chapternum: Int): LiveData<List<copyverse_entity>> {
        return copyverseDao.getcopychapterverse(booknum, chapternum)
    }

    fun changecolor(newcolor: String, booknum: Int, chapternum: Int, versenum: Int) {
        copyverseDao.changecolor(newcolor, booknum, chapternum, versenum)
    }

    /**
     * Returns a plain String, so the answer is ready synchronously on the caller's thread.
     */
    fun checkcolor(booknum: Int, chapternum: Int, versenum: Int): String {
        return copyverseDao.checkcolor(booknum, chapternum, versenum)
    }

    fun gethighlighter(): LiveData<List<copyverse_entity>> {
        return copyverseDao.gethighlighter()
    }
}
