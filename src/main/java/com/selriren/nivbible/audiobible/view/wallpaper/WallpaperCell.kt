/*
 * Supplies the content for each cell of a lazy grid of wallpapers. Each call reads the image list
 * from the shared view-model reference when the cell composes, not when the object is built, so
 * the cell shows whatever model the reference holds at recomposition. A click passes only the
 * index and the category name onward.
 */
package com.selriren.nivbible.audiobible.view.wallpaper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

/**
 * Renders a single grid cell for index in the given [imageViewModelGetter]'s image list. The
 * cell is a [Card] sized by [utils.heightforimage]/[utils.widthforimage] containing a Coil
 * [SubcomposeAsyncImage]; clicking it navigates to the wallpaper download screen for the index.
 */
internal class WallpaperCell(
    private val navController: NavHostController,
    private val imageCategoryName: String,
    private val imageViewModelGetter: AtomicReference<images_viewmodel?>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        Card(
            modifier = Modifier
                .height(utils.heightforimage.dp)
                .padding(7.dp)
                .width(utils.widthforimage.dp)
                .clickable {
                    // The route is the base route, then the index, then the category name, each
                    // joined by " /". For example, index 3 and category Nature give the route
                    // followed by " /3 /Nature".
                    navController.navigate(
                        Screen.wallpapersdownload.route + " /" + index + " /" + imageCategoryName
                    )
                }
        ) {
            // The reference must hold a view model whenever the card composes, since the !! throws
            // on null.
            val images = imageViewModelGetter.get()!!.images
            // A null or empty list leaves the card blank but still clickable. A non-empty list
            // must contain index, because get(index) throws otherwise.
            if (!images.isNullOrEmpty()) {
                println("imageviewmodelgetter value " + imageViewModelGetter.get()!!.images.get(index).image)
                // FillBounds stretches the image to the card's fixed width and height and ignores
                // its aspect ratio.
                SubcomposeAsyncImage(
                    model = imageViewModelGetter.get()!!.images.get(index).image,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                ) {
                    SubcomposeAsyncImageContent()
                }
            }
        }
    }
}
