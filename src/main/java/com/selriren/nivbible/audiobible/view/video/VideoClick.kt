/*
 * Click action that navigates to the videoplay route with this entry's index, its video_id from
 * videoresponse1, and the category name.
 */
package com.selriren.nivbible.audiobible.view.video

import androidx.navigation.NavController
import com.selriren.nivbible.audiobible.navigation.Screen

class VideoClick(
    private val navController: NavController,
    private val index:Int,
    private val categoryName:String
) : () -> Unit {

    override fun invoke(){
        // Each segment starts with " /". The call throws if videoresponse1 is null, or if index is
        // outside its data.
        navController.navigate(route = Screen.videoplay.route + " /$index /${videoresponse1!!.data[index].video_id} /$categoryName")
    }

}
