/*
 * Route content for the library screen: it sets the back condition to "libScreen" and composes
 * myLibrary with the activity and controller.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.myLibrary
import com.selriren.nivbible.audiobible.view.utils

internal class MyLibraryDestination  ( private val  mainActivity: MainActivity, private val navController: NavHostController):@Composable (NavBackStackEntry) -> Unit {
   @Composable
   override fun invoke(it: NavBackStackEntry) {
    utils.setScreenBackCondition("libScreen")
      myLibrary(mainActivity,navController)
    }
}
