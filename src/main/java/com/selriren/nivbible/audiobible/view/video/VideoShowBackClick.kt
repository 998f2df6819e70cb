/*
 * Click action that clears a flag through utils.setRes, then navigates to the videocategory route.
 */
package com.selriren.nivbible.audiobible.view.video

import androidx.navigation.NavController
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils

class VideoShowBackClick(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke(){
        // Runs first, so the flag is already false when the navigation is requested.
        utils.setRes(false)
        navController.navigate(route = Screen.videocategory.route)
    }

}
