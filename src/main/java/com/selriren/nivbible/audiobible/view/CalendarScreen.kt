package com.selriren.nivbible.audiobible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

// The festival calendar: for now only its title

@Composable
fun CalendarScreen(mainActivity: MainActivity, navController: NavHostController) {
    Text("Festival Calendar")
}
