/*
 * Navigates away from the daily-verse screen, choosing the target from the global theme value and
 * the recorded back origin. Under theme 2 or 4, an origin of "Menu" returns to that theme's own
 * menu route. Every other case goes to the home route.
 */
package com.selriren.nivbible.audiobible.view

import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.navigation.Screen

/**
 * Used as a plain () -> Unit click handler. It holds only the controller it navigates with.
 */
internal class DailyVerseBackClick(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The home route expects four path segments; "null" means no book, chapter, name or verse is preselected
        if (utils.APPTHEME == 2) {
            // equals on the String compares exact text, so "menu" in any other case falls through
            // to home.
            if (utils.screenBackHandler.equals("Menu")) {
                navController.navigate(Screen.menu.route)
            } else {
                navController.navigate(Screen.home.route + "/" + null + " /" + null + " /" + null + " /" + null)
            }
        } else if (utils.APPTHEME == 4) {
            if (utils.screenBackHandler.equals("Menu")) {
                navController.navigate(Screen.hambarMenuScreen.route)
            } else {
                navController.navigate(Screen.home.route + "/" + null + " /" + null + " /" + null + " /" + null)
            }
        } else {
            navController.navigate(Screen.home.route + "/" + null + " /" + null + " /" + null + " /" + null)
        }
    }
}
