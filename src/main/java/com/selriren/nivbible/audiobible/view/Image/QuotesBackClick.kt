/*
 * Back handler for the quotes screen: it clears utils.im and utils.textqu, then picks a
 * destination from utils.APPTHEME and utils.screenBackHandler.
 */
package com.selriren.nivbible.audiobible.view.Image

import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils

internal class QuotesBackClick(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        utils.im = false
        utils.textqu = false
        // Themes 2 and 4 go to their own menu screen when screenBackHandler is "Menu". Otherwise,
        // and for every other theme, home opens with four "null" arguments.
        if (utils.APPTHEME == 2) {
            if(utils.screenBackHandler=="Menu"){
                navController.navigate(Screen.menu.route)
            }else{
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }

        } else if (utils.APPTHEME == 4) {

            if(utils.screenBackHandler=="Menu"){
                navController.navigate(Screen.hambarMenuScreen.route)
            }else{
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else {
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }
}
