/*
 * Screens for viewing a single category picture and for browsing the user's favourites.
 * singleimage loads a category's pictures through images_viewmodel, picks the one whose id
 * matches, and adds or removes it through Favouriteviewmodel; share and download sit in a bottom
 * sheet. favouriteScreen pages across favourite images, text quotes and wallpapers. It keeps a
 * network flag inside a remembered AtomicReference, and the retry handlers receive that reference
 * so they can set the flag. fav shows one favourite picture, chosen by its position in
 * Favouriteviewmodel.getalldata. The quote and wallpaper lists come from database DAOs as LiveData
 * and are turned into state with observeAsState.
 */
package com.selriren.nivbible.audiobible.view.image

import android.media.MediaPlayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selriren.nivbible.audiobible.Entity.roomEntity.favourite
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.view.ShareText
import com.selriren.nivbible.audiobible.view.checkForInternet
import com.selriren.nivbible.audiobible.view.downloadPicture
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.selriren.nivbible.audiobible.viewModel.Favouriteviewmodel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

// A picture of a category, large, with favourite on/off, and share and download in its sheet
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun singleimage(imagelist: String, mainActivity: MainActivity, navController: NavHostController, imageId: String, stringCate: String) {
    val imagesViewModel: images_viewmodel = viewModel()
    val favourites: Favouriteviewmodel = viewModel()
    // The flag is read once, on first composition, because remember has no key; after that only
    // the toggle button below updates it.
    val favourite = remember { mutableStateOf(favourites.checkfavimage(imageId)) }
    // skipHalfExpanded means the sheet moves straight between Hidden and Expanded.
    val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = SingleImageSheetConfirmValueChange, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on stringCate, so the pictures are fetched again only when the category changes, not
    // on every recomposition.
    LaunchedEffect(stringCate) { imagesViewModel.getImages(stringCate) }
    // Until the loaded list contains imageId (before the fetch finishes, or if the id is not in
    // it), this composition returns early and draws nothing.
    val image = imagesViewModel.images.firstOrNull { it.id == imageId } ?: return
    ModalBottomSheetLayout(
        sheetState = sheet,
        sheetContent = {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                TextButton(onClick = { ShareText(mainActivity, image.image) }) { Text(stringResource(R.string.label_share)) }
                // The download starts first and the sheet is hidden afterwards, in a coroutine,
                // because hide() suspends while it animates.
                TextButton(onClick = {
                    downloadPicture(mainActivity, image.image, image.id)
                    scope.launch { sheet.hide() }
                }) { Text(stringResource(R.string.label_download)) }
            }
        }
    ) {
        Column(Modifier.fillMaxSize()) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
            // weight(1f) gives the picture all the height left after the back button and the
            // button row; ContentScale.Fit keeps the whole picture visible.
            Image(rememberAsyncImagePainter(image.image), image.id, Modifier.fillMaxWidth().weight(1f), contentScale = ContentScale.Fit)
            Row {
                // After deleting or inserting, the flag is read back from the view model instead
                // of simply flipped, so the label follows whatever checkfavimage then reports.
                TextButton(onClick = {
                    if (favourite.value) favourites.deleteimage(image.id) else favourites.insertimages(favourite(image.id, image.image))
                    favourite.value = favourites.checkfavimage(image.id)
                }) { Text(stringResource(if (favourite.value) R.string.label_remove_favourite else R.string.label_add_favourite)) }
                // Share and download are reachable only through this sheet; show() suspends, so it
                // runs in the remembered scope.
                TextButton(onClick = { scope.launch { sheet.show() } }) { Text(stringResource(R.string.label_share_or_download)) }
            }
        }
    }
}

// The favourites, each kind on its page, opened at position; a retry when there is no network for the pictures
@OptIn(ExperimentalPagerApi::class)
@Composable
fun favouriteScreen(navController: NavHostController, mainActivity: MainActivity, position: String) {
    // The route argument is trimmed and parsed, and anything that is not a number opens page 0: "
    // 2" opens the wallpapers page, "x" opens the images page.
    val pagerState = rememberPagerState(initialPage = position.trim().toIntOrNull() ?: 0)
    // The AtomicReference lets the retry click objects write the same MutableState this screen
    // reads; the network check runs only on first composition.
    val networkStatus = remember { AtomicReference<MutableState<Boolean>?>(mutableStateOf(checkForInternet(mainActivity))) }
    Column {
        Row {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
            Text(stringResource(R.string.label_favourites), Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
        }
        // The reference is created non-null above, so get()!! holds; this top-level retry shows
        // whenever the flag is false, in addition to the per-page buttons.
        if (!networkStatus.get()!!.value) {
            OutlinedButton(onClick = FavouritesRetryClick(networkStatus, mainActivity)) {
                FavouritesRetryLabel(mainActivity)(this)
            }
        }
        // Page 0 shows images, page 1 shows quotes, and every other page shows wallpapers; only
        // the two picture pages depend on the network flag, because the quotes come from the local
        // database.
        HorizontalPager(count = 3, state = pagerState) { page ->
            when (page) {
                0 -> if (networkStatus.get()!!.value) FavouriteImages(navController) else {
                    OutlinedButton(onClick = FavouritesRetryClick(networkStatus, mainActivity)) {
                        FavouriteImagesRetryLabel(mainActivity)(this)
                    }
                }
                1 -> FavouriteTextQuotes()
                else -> if (networkStatus.get()!!.value) FavouriteWallpapers(navController) else {
                    // Wallpapers use their own retry click and label classes, while the images
                    // page reuses the click class of the top button.
                    OutlinedButton(onClick = FavouriteWallpapersRetryClick(networkStatus, mainActivity)) {
                        FavouriteWallpapersRetryLabel(mainActivity)(this)
                    }
                }
            }
        }
    }
}

// The favourite picture at index, full size, with remove and share
@Composable
fun fav(navController: NavHostController, mainActivity: MainActivity, index: String) {
    val favourites: Favouriteviewmodel = viewModel()
    val list by favourites.getalldata.observeAsState(emptyList())
    // Before LiveData delivers, the list is the empty initial value, so getOrNull returns null and
    // nothing is drawn; an index past the end, for example "3" with two favourites, also draws
    // nothing.
    val favourite = list.getOrNull(index.trim().toIntOrNull() ?: 0) ?: return
    Column(Modifier.fillMaxSize()) {
        IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
        Image(rememberAsyncImagePainter(favourite.favourite_imageurl), favourite.title, Modifier.fillMaxWidth().weight(1f), contentScale = ContentScale.Fit)
        Row {
            // The removal is followed by popBackStack, so the screen does not stay on an index
            // that would now point at another favourite.
            TextButton(onClick = {
                favourites.deleteimage(favourite.title)
                navController.popBackStack()
            }) { Text(stringResource(R.string.label_remove_favourite)) }
            TextButton(onClick = { ShareText(mainActivity, favourite.favourite_imageurl) }) { Text(stringResource(R.string.label_share)) }
        }
    }
}

// The favourite images, text quotes and wallpapers, each a part of the favourites
@Composable
fun FavouriteImages(navController: NavController) {
    val favourites: Favouriteviewmodel = viewModel()
    val list by favourites.getalldata.observeAsState(emptyList())
    // The empty message is composed in addition to the grid; the grid is still composed, with zero
    // items.
    if (list.isEmpty()) Nothing(R.string.label_no_favourite_images)
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
        // Each cell gets a new AtomicReference wrapping the current list, and FavouriteImageCard
        // builds the cell for that position.
        items(list.size) { FavouriteImageCard(navController, AtomicReference(list))(this, it) }
    }
}

// A tap on a quote plays the click sound and gives it the next background
@Composable
fun FavouriteTextQuotes() {
    val context = LocalContext.current
    // remember has no key, so the DAO query is made once while the composable stays in
    // composition; observeAsState then recomposes on each database change.
    val list by remember { bibleDatabase.getInstance(context).textfavdao().getallimages() }.observeAsState(emptyList())
    // MediaPlayer.create returns null when it cannot prepare the sound, so a bare MediaPlayer
    // takes its place and the click handler never gets null.
    val mMediaPlayer = remember { MediaPlayer.create(context, R.raw.click) ?: MediaPlayer() }
    // -1 means no quote is selected yet; the click handler reads and writes this value through the
    // reference.
    val selectedindex = remember { AtomicReference<MutableState<Int>?>(mutableStateOf(-1)) }
    // Keyed on list, so every database change replaces the whole array with freshly mapped entries
    // built from the current rows.
    val tempArray = remember(list) {
        AtomicReference<SnapshotStateList<utils.Companion.verse>?>(list.map { utils.Companion.verse(it.author, "", it.text_id, it.text, 0) }.toMutableStateList())
    }
    // The player is released when this composable leaves composition, or when the remembered
    // player changes.
    DisposableEffect(mMediaPlayer) { onDispose { mMediaPlayer.release() } }
    if (list.isEmpty()) Nothing(R.string.label_no_favourite_quotes)
    LazyColumn {
        // The row count comes from tempArray, which is built from list and so has the same length.
        items(tempArray.get()!!.size) { index ->
            val quote = tempArray.get()!![index]
            Card(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .clickable(onClick = FavouriteTextQuoteClick(mMediaPlayer, selectedindex, index, tempArray, AtomicReference(list))),
                backgroundColor = utils.verseBackground[quote.indeximage]
            ) {
                Column(Modifier.padding(12.dp)) {
                    Text(quote.text, color = Color.White)
                    Text(quote.author, color = Color.White, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * Shows favourite wallpapers in two columns, using the same DAO-plus-observeAsState pattern as the
 * quotes, with each cell built by FavouriteWallpaperCard.
 */
@Composable
fun FavouriteWallpapers(navController: NavController) {
    val context = LocalContext.current
    val list by remember { bibleDatabase.getInstance(context).wallfavdao().getallwall() }.observeAsState(emptyList())
    if (list.isEmpty()) Nothing(R.string.label_no_favourite_wallpapers)
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
        items(list.size) { FavouriteWallpaperCard(navController, AtomicReference(list))(this, it) }
    }
}

@Composable
private fun Nothing(text: Int) {
    Text(stringResource(text), Modifier.padding(16.dp))
}
