/*
 * Lets the UI save, look up and remove favourite image entries, each identified by an image id
 * string. The DAO from the shared database instance is kept as a public field and also wrapped in
 * favourite_repository, which every method calls.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.favourite
import com.selriren.nivbible.audiobible.dao.favourite_dao
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.favourite_repository

class favourite_viewModel (application: Application):AndroidViewModel(application) {
    var repository: favourite_repository
    var getalldata: LiveData<List<favourite>>
    var dao:favourite_dao
    init
    {
        dao= bibleDatabase.getInstance(application).favdao()
        repository= favourite_repository(dao)
        getalldata= repository.getalldata

    }
    fun insertimages(favourite:favourite)
    {
        repository.insertdata(favourite)
    }

    /**
     * Returns a plain Boolean rather than LiveData, so the answer holds only at the moment of the
     * call.
     */
    fun checkfavimage (imageid:String):Boolean
    {
        return repository.checkfaver(imageid)
    }
    fun deleteimage(imageid: String)
    {
        repository.deleteimageid(imageid)
    }


}
