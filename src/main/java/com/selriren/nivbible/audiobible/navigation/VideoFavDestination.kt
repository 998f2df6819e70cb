/*
 * Composes the favourite videos screen with the entry's "videoimage" and "id" arguments as
 * strings, after giving "videofav" to utils.setScreenBackCondition.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.video.videofav

internal class VideoFavDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("videofav")
        // An absent argument is passed on as the text "null", not as an empty string or a Kotlin
        // null.
        videofav(
            navController,
            mainActivity,
            it.arguments?.getString("videoimage").toString(),
            it.arguments?.getString("id").toString()
        )
    }
}
