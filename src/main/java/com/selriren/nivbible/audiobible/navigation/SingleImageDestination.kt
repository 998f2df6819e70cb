/*
 * Route content for singleimage: it sets the back condition to "ImageScreen" and passes the
 * "index", "value" and "id" arguments as text.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.image.singleimage
import com.selriren.nivbible.audiobible.view.utils

internal class SingleImageDestination(private val mainActivity: MainActivity, private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        utils.setScreenBackCondition("ImageScreen")
        val imagelist = it.arguments?.getString("index").toString()
        val imageId = it.arguments?.getString("value").toString()
        val stringCate = it.arguments?.getString("id").toString()
        // The order differs from the reads: the index text comes first, then the activity, the
        // controller, value and id.
        singleimage(imagelist, mainActivity, navController, imageId, stringCate)
    }
}
