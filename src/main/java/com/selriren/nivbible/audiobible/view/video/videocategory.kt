package com.selriren.nivbible.audiobible.view.video

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.model.VideoList

// The video screens: for now only their titles
// whether the videos show as a grid
var selecte = false

@Composable
fun videocategory(navController: NavHostController, mainActivity: MainActivity) {
    Text("Videos")
}

@Composable
fun video_show(navController: NavHostController, mainActivity: MainActivity, categoryId: String?, categoryName: String?) {
    Text("Videos")
}

@Composable
fun video_play(navController: NavHostController, mainActivity: MainActivity, index: String?, videoId: String?, categoryName: String?) {
    Text("Video")
}

@Composable
fun favvideo(navController: NavHostController, mainActivity: MainActivity, videoimage: String, id: String) {
    Text("Video")
}

@Composable
fun videofav(navController: NavHostController, mainActivity: MainActivity, videoimage: String, id: String) {
    Text("Video")
}

var videoresponse1: VideoList? = null
