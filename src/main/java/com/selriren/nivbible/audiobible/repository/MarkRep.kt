/*
 * Tracks which chapters are marked as read by relaying to a mark DAO. Observers watch the full
 * list, while callers insert entries, test or delete a book-and-chapter pair, and ask for a flag
 * and a count per book.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.MarkAsReadEntity
import com.selriren.nivbible.audiobible.dao.markDao

class MarkRep ( private  val mmarkDao:markDao) {
    var readAllData : LiveData<List<MarkAsReadEntity>> = mmarkDao.displayAllReads()

    fun insertIntoMark(markAsReadEntity: MarkAsReadEntity){
        mmarkDao.insertintomark(markAsReadEntity)
    }

    fun finder(booknumber:Int,chapternumber:Int):Boolean{
        return mmarkDao.finder(booknumber,chapternumber)
    }

    fun getQvalue(booknumber:Int): Boolean {
        return mmarkDao.getQvalue(booknumber)
    }



    /**
     * Deletes by the entity passed in, whereas deleter matches on book and chapter numbers.
     */
    fun deleteDet(markAsReadEntity: MarkAsReadEntity){
        mmarkDao.deletechker(markAsReadEntity)
    }

    fun deleter(booknumber:Int,chapternumber:Int){
        mmarkDao.deleter(booknumber,chapternumber)
    }

    fun counter(booknumber:Int):Int{
        return mmarkDao.getCounter(booknumber)
    }



}
