package com.selriren.nivbible.audiobible.view.video

import androidx.navigation.NavController

class VideoClick(
    private val navController: NavController,
    private val index:Int,
    private val categoryName:String
) : () -> Unit {

    override fun invoke(){
        navController.navigate(route = "videoplay /$index /${videoresponse1!!.data[index].video_id} /$categoryName")
    }

}
