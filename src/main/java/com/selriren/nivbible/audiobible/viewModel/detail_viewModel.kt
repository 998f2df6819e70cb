/*
 * Gives the UI the stored refresher records and lets it insert new ones through detail_rep.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.refresher
import com.selriren.nivbible.audiobible.dao.detail_dao
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.detail_rep

class detail_viewModel (application:Application):AndroidViewModel(application){

    var detail_Rep: detail_rep
    var getAlldata:LiveData<List<refresher>>

    init {
        val dao:detail_dao= bibleDatabase.getInstance(application).detaildao()
        detail_Rep= detail_rep(dao)
        // The all-records stream is read straight from the DAO rather than through detail_Rep,
        // while inserts still go through detail_Rep.
        getAlldata=dao.getAlldetail()
    }

    fun insertDetail(refresher:refresher)
    {
        detail_Rep.InsertDetail(refresher)
    }
}
