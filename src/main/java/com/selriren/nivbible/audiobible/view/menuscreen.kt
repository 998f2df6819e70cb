package com.selriren.nivbible.audiobible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

// The book menus: for now only their titles
private var oneTimeCall = true
private var demourl = ""

fun setOneTimeCall(value: Boolean) {
    oneTimeCall = value
}

fun setDemourl(url: String) {
    demourl = url
}

@Composable
fun menuscreen(navController: NavHostController, mainActivity: MainActivity) {
    Text("Books")
}

@Composable
fun menuscreenHome(navController: NavHostController, mainActivity: MainActivity, playvalue: MutableState<String>) {
    Text("Books")
}

// the book tapped in a book menu, whose chapters its dialog offers
var booknumber = 0
var booktitle_toalerttop = ""
var no_of_chapter = 0
