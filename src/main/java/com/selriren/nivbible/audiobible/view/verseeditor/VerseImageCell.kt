/*
 * Renders one lazy-grid item as a padded card and passes the card body to VerseImageCellContent.
 * The class is itself a composable function of a grid item scope and an index, so it can be passed
 * directly as a grid's item content. It holds the shared atomic references, the image picker
 * launcher, the coroutine scope and the share sheet state. Each call hands these, together with
 * the item's index, to the content builder.
 */
package com.selriren.nivbible.audiobible.view.verseeditor

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/** Grid cell showing one selectable verse image inside a card. */
@OptIn(ExperimentalMaterialApi::class)
internal class VerseImageCell(
    private val imageview: AtomicReference<images_viewmodel?>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val indexxx: AtomicReference<MutableState<Int>?>,
    private val coroutineScope: CoroutineScope,
    private val shareBottomSheet: ModalBottomSheetState
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // Height is applied before padding, so each cell is selectedheight dp tall in total and
        // the card is inset 5 dp on every side within it; for example, a height of 200 leaves a
        // card 190 dp tall.
        Card(
            modifier = Modifier
                .height(selectedheight.dp)
                .padding(5.dp),
            content = VerseImageCellContent(
                index,
                imageview,
                launcher,
                indexxx,
                coroutineScope,
                shareBottomSheet
            )
        )
    }
}
