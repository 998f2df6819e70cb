/*
 * Renders one cell of a lazy grid of favourite images. Each cell is a fixed-size card whose
 * picture Coil loads asynchronously from the image URL of the favourite at the cell's index.
 * Tapping the card navigates to the favourites route with that index appended. The list is read
 * from a shared AtomicReference during composition, so it must be set before the grid composes.
 */
package com.selriren.nivbible.audiobible.view.image

import androidx.compose.foundation.Image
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
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.selriren.nivbible.audiobible.Entity.roomEntity.favourite
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils
import java.util.concurrent.atomic.AtomicReference

/**
 * The index must lie within the list currently held in getalldata, or the image lookup throws.
 */
internal class FavouriteImageCard(private val navController: NavController, private val getalldata: AtomicReference<List<favourite>?>) :
    @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The modifier order puts clickable before padding, so the 7dp padding is inside the tap
        // area.
        Card(
            modifier = Modifier
                .height(utils.heightforimage.dp)
                .clickable {
                    // The route ends with the grid position, for example "... /3" for the fourth
                    // card.
                    navController.navigate(Screen.fav.route + " /" + index)
                    println("indexer $index")
                }
                .padding(7.dp)
                .width(utils.widthforimage.dp),
            content = {
                Image(
                    painter = rememberAsyncImagePainter(model = getalldata.get()!![index].favourite_imageurl),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                )
            }
        )
    }

}
