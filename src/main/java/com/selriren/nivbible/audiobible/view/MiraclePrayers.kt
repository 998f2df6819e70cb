package com.selriren.nivbible.audiobible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

// Miracle prayers, about us, feedback and subscription: for now only their titles

@Composable
fun MiraclePrayers(mainActivity: MainActivity, navController: NavHostController) {
    Text("Miracle Prayers")
}

@Composable
fun MiraclePrayersDetailed(mainActivity: MainActivity, navController: NavHostController, index: String) {
    Text("Miracle Prayer")
}

@Composable
fun AboutUs(navController: NavHostController, mainActivity: MainActivity) {
    Text("About Us")
}

@Composable
fun feedback(navController: NavHostController, mainActivity: MainActivity, screenName: String) {
    Text("Feedback")
}

@Composable
fun subscription(mainActivity: MainActivity) {
    Text("Subscription")
}
