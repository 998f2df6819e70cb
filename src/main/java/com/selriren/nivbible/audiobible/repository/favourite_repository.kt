/*
 * Repository over favourite_dao for favourite images: a LiveData list of all of them, insert, a
 * synchronous check by image id, and delete by image id.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.favourite
import com.selriren.nivbible.audiobible.dao.favourite_dao

class favourite_repository(private val favouriteDao: favourite_dao) {
    var getalldata: LiveData<List<favourite>> = favouriteDao.getallimages()

    fun insertdata(favourite: favourite) {
        favouriteDao.insertimage(favourite)
    }

    fun checkfaver(imageid: String): Boolean {
        return favouriteDao.checkfaver(imageid)
    }

    fun deleteimageid(imageid: String) {
        favouriteDao.deletefav(imageid)
    }
}
