/*
 * Composes the video list of one category from the entry's "category_id" and "category_name"
 * arguments, after handing "videoshow" to utils.setScreenBackCondition.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.video.video_show
import com.selriren.nivbible.audiobible.view.utils

internal class VideoShowDestination(private val navController: NavHostController, private val mainActivity: MainActivity) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("videoshow")
        // Throws when the entry has no arguments at all; an absent key reaches video_show as null.
        val category_id = it.arguments!!.getString("category_id")
        val category_name = it.arguments!!.getString("category_name")
        video_show(navController, mainActivity, category_id, category_name)
    }
}
