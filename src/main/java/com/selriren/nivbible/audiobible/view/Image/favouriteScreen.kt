package com.selriren.nivbible.audiobible.view.image

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

// The image screens and favourites: for now only their titles

@Composable
fun singleimage(imagelist: String, mainActivity: MainActivity, navController: NavHostController, imageId: String, stringCate: String) {
    Text("Image")
}

@Composable
fun favouriteScreen(navController: NavHostController, mainActivity: MainActivity, position: String) {
    Text("Favourites")
}

@Composable
fun fav(navController: NavHostController, mainActivity: MainActivity, index: String) {
    Text("Favourite")
}
