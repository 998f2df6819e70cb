/*
 * Gives the UI access to copied or highlighted verse records, each located by book, chapter and
 * verse number, with its color kept as a string. The init block takes the DAO from the shared
 * database instance, wraps it in copyverse_rep and keeps the repository's all-rows stream. Every
 * method then forwards to that repository.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.copyverse_entity
import com.selriren.nivbible.audiobible.dao.copyverse_dao
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.copyverse_rep

class copyverse_viewmodel (application: Application):AndroidViewModel(application) {
    var copyverserep:copyverse_rep
    var getalldata:LiveData<List<copyverse_entity>>
    init
    { val dao:copyverse_dao=bibleDatabase.getInstance(application).versecopy()
        copyverserep= copyverse_rep(dao)
        getalldata= copyverserep.getallData
    }
    fun insertdata(copyverseEntity:copyverse_entity)
    {
        copyverserep.insertdata(copyverseEntity)
    }
    fun getcopychapterverse(booknum:Int,chapternum:Int):LiveData<List<copyverse_entity>>
    {
        return copyverserep.copygetverse(booknum,chapternum)
    }

    /**
     * The new color comes first, followed by the book, chapter and verse numbers that checkcolor
     * also uses as its key.
     */
    fun changeversecolor(newcolor:String,booknum:Int,chapternum:Int,versenum:Int)
    {
        copyverserep.changecolor(newcolor, booknum, chapternum, versenum)
    }

    fun checkcolor(booknum:Int,chapternum:Int,versenum:Int):String
    {
        return copyverserep.checkcolor(booknum, chapternum, versenum)
    }

    fun gethighlighter():LiveData<List<copyverse_entity>>
    {
        return copyverserep.gethighlighter()
    }


}
