package com.selriren.nivbible.audiobible.view.wallpaper

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

// The wallpaper screens: for now only their titles
private var wallcat = true

fun setWallcat(value: Boolean) {
    wallcat = value
}

@Composable
fun wallpapercategory(navController: NavHostController, mainActivity: MainActivity) {
    Text("Wallpapers")
}

@Composable
fun wallpapers(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String) {
    Text("Wallpapers")
}

@Composable
fun wallapaperfav(navController: NavHostController, mainActivity: MainActivity, index: String) {
    Text("Wallpaper")
}

@Composable
fun wallpapersdownload(mainActivity: MainActivity, navController: NavHostController, index: String, value: String) {
    Text("Wallpaper")
}

@Composable
fun termsandCondition(navController: NavHostController, mainActivity: MainActivity) {
    Text("Terms and Conditions")
}

@Composable
fun privacy(navController: NavHostController, mainActivity: MainActivity) {
    Text("Privacy Policy")
}
