/*
 * Handles a tap on one image category: it clears imshow, then navigates to the image-show route
 * with the category_id and category_name at index appended. Each value follows a " /" separator,
 * and it throws if imageresponse is null.
 */
package com.selriren.nivbible.audiobible.view.Image

import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.navigation.Screen

internal class ImageCategoryClick(private val navController: NavHostController, private val index: Int) : () -> Unit {
    override fun invoke() {
        imshow = false
        navController.navigate(
            Screen.imageshow.route + " /"
                    + imageresponse!!.data[index].category_id + " /"
                    + imageresponse!!.data[index].category_name
        )
    }
}
