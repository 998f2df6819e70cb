/*
 * Repository whose only method passes a refresher row on to detail_dao.insertDetail.
 */
package com.selriren.nivbible.audiobible.repository

import com.selriren.nivbible.audiobible.Entity.roomEntity.refresher
import com.selriren.nivbible.audiobible.dao.detail_dao

class detail_rep(private val detailDao: detail_dao) {

    fun InsertDetail(refresher: refresher) {
        detailDao.insertDetail(refresher)
    }
}
