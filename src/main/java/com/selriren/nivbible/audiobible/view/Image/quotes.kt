package com.selriren.nivbible.audiobible.view.Image

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.model.CategoryList

// Quotes and images: for now only their titles

@Composable
fun quotes(mainActivity: MainActivity, navController: NavHostController) {
    Text("Quotes")
}

@Composable
fun images(mainActivity: MainActivity, navController: NavHostController, imageid: String, imagename: String) {
    Text("Images")
}

var imshow = true
var imageresponse: CategoryList? = null
var textresponse: CategoryList? = null
