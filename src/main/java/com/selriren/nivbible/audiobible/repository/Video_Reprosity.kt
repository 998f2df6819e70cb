/*
 * Relays video entity operations to a video DAO: an observable list of all videos, a one-shot list
 * read, insert, an existence check and delete by id, and a delete with no arguments.
 */
package com.selriren.nivbible.audiobible.repository

import androidx.lifecycle.LiveData

import com.selriren.nivbible.audiobible.Entity.roomEntity.VideoEntity
import com.selriren.nivbible.audiobible.dao.VideoDao

class Video_Reprosity(dao: VideoDao) {
    var  Dao:VideoDao = dao
    val readAllVideo:LiveData<List<VideoEntity>>  = Dao.ALLvideo()

    fun readAllAfterDeleteVideo():List<VideoEntity>{
        return Dao.ALLAfterDeletevideo()
    }

    fun insertvideo(videoEntity: VideoEntity){
        Dao.Insertvideo(videoEntity)
    }

    fun checkvideo(id :String):Boolean{
        return Dao.checkvideo(id)
    }

    fun deletevideo(id:String){
        Dao.Deletevideo(id)
    }

    fun Delete(){
        Dao.Delete()
    }
}
