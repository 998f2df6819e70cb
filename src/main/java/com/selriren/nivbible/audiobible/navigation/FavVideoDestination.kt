/*
 * Route content for favvideo: it sets the back condition to "videofavScreen" and passes the
 * "videoimage" and "id" arguments.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.video.favvideo
import com.selriren.nivbible.audiobible.view.utils

internal class FavVideoDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("videofavScreen")
        // arguments!! throws if the entry has no bundle at all. A bundle that lacks the key still
        // gives the text "null".
        val videoimage = it.arguments!!.getString("videoimage").toString()
        val Videoid = it.arguments!!.getString("id").toString()
        favvideo(navController, mainActivity, videoimage, Videoid)
    }
}
