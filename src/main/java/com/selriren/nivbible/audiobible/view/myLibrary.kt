package com.selriren.nivbible.audiobible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

// My library: for now only its title

@Composable
fun myLibrary(mainActivity: MainActivity, navController: NavHostController) {
    Text("My Library")
}
