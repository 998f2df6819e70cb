package com.selriren.nivbible.audiobible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

// The search screens: for now only their titles

@Composable
fun theme_Five_search(mainActivity: MainActivity, navController: NavHostController) {
    Text("Search")
}

@Composable
fun searcher(mainActivity: MainActivity, navController: NavHostController) {
    Text("Search")
}
