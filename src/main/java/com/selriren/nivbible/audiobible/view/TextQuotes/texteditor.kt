package com.selriren.nivbible.audiobible.view.TextQuotes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

// The text quote editors: for now only their titles
private var text = true
private var textapi = true

fun setText(value: Boolean) {
    text = value
}

fun setTextapi(value: Boolean) {
    textapi = value
}

@Composable
fun texteditor(mainActivity: MainActivity, navController: NavHostController) {
    Text("Text Quotes")
}

@Composable
fun textquoteseditor(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String, index: String) {
    Text("Text Quotes")
}
