/*
 * Composes the video player with the entry's "index", "video_id" and "category_name1" arguments,
 * after handing "videoplay" to utils.setScreenBackCondition.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.video.video_play
import com.selriren.nivbible.audiobible.view.utils

internal class VideoPlayDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("videoplay")
        // The entry must carry arguments, or the non-null assertion throws; a single absent key is
        // passed on as a Kotlin null, not as the text "null".
        val ImagePos = it.arguments!!.getString("index")
        val videoId = it.arguments!!.getString("video_id")
        val vidCateName = it.arguments!!.getString("category_name1")
        video_play(navController, mainActivity, ImagePos, videoId, vidCateName)
    }
}
