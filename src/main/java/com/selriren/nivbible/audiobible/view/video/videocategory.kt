/*
 * Compose screens for the video section, from category list to playback and favourites.
 * videocategory navigates to video_show with the category id and name in the route. video_show
 * fetches that category's VideoList and stores it both in its own state and in the top-level
 * videoresponse1. video_play reads only videoresponse1, so it can show a video only after
 * video_show has loaded the category. VideoPlayer keeps its player in the shared utils.exoPlayer
 * and utils.playerView. Favourite videos go through Video_Reprosity over the Room video DAO.
 */
package com.selriren.nivbible.audiobible.view.video

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.selriren.nivbible.audiobible.Entity.roomEntity.VideoEntity
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.model.CategoryList
import com.selriren.nivbible.audiobible.model.VideoList
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.repository.Video_Reprosity
import com.selriren.nivbible.audiobible.view.BackBar
import com.selriren.nivbible.audiobible.view.CategoryCards
import com.selriren.nivbible.audiobible.view.AudioBibleContent
import com.selriren.nivbible.audiobible.view.Image.loadCategories
import com.selriren.nivbible.audiobible.view.ShareText
import com.selriren.nivbible.audiobible.view.utils

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// whether the videos show as a grid
var selecte = false

// the videos of the category shown
var videoresponse1: VideoList? = null

// The video categories; loading them stores videocatid for the feature sheet
@Composable
fun videocategory(navController: NavHostController, mainActivity: MainActivity) {
    val categories = remember { mutableStateOf<CategoryList?>(null) }
    // The effect is keyed on Unit, so the categories load once per entry into this screen; until
    // the callback fires, categories.value stays null.
    LaunchedEffect(Unit) { loadCategories(mainActivity, Api.getolybible()?.videoCategoryApi(), "videocatid") { categories.value = it } }
    Column {
        BackBar(navController, stringResource(R.string.label_Videos))
        // The route is the screen route followed by " /id /name"; for example, category_id 7 and
        // category_name "Songs" give route + " /7 /Songs".
        CategoryCards(categories.value) { navController.navigate(Screen.videoshow.route + " /${it.category_id} /${it.category_name}") }
    }
}

// The videos of a category, as a grid or a list; a tap plays one
@Composable
fun video_show(navController: NavHostController, mainActivity: MainActivity, categoryId: String?, categoryName: String?) {
    val videos = remember { mutableStateOf<VideoList?>(null) }
    // The starting layout is copied from selecte once, when this screen is first composed; later
    // reads go through the reference.
    val arangement = remember { AtomicReference(mutableStateOf(selecte)) }
    // The effect is keyed on categoryId, so opening another category fetches again; a null id is
    // sent as an empty string.
    LaunchedEffect(categoryId) {
        Api.getolybible()?.videosApi(categoryId.orEmpty())?.enqueue(object : Callback<VideoList> {
            override fun onResponse(call: Call<VideoList>, response: Response<VideoList>) {
                mainActivity.runOnUiThread {
                    // The global is set before the state because video_play reads videoresponse1,
                    // not this screen's state; a null body clears both.
                    videoresponse1 = response.body()
                    videos.value = videoresponse1
                }
            }

            // On failure only a toast is shown; videos stays null, so count is 0 and both layouts
            // render no items.
            override fun onFailure(call: Call<VideoList>, t: Throwable) {
                mainActivity.runOnUiThread { utils.ToastMessage(mainActivity, mainActivity.getString(R.string.Please_check_your_internet_Connection)) }
            }
        })
    }
    // The count is 0 while loading or when the body has no data, so cell is never called without a
    // list behind it.
    val count = videos.value?.data?.size ?: 0
    // One cell lambda serves both layouts, so the grid and the list draw the same card for each
    // index.
    val cell = @Composable { index: Int ->
        val video = videos.value!!.data[index]
        // VideoClick gets the position in this list, the same order that video_play later reads
        // from videoresponse1.
        Card(Modifier.padding(6.dp).clickable(onClick = VideoClick(navController, index, categoryName.orEmpty()))) {
            Column {
                Image(rememberAsyncImagePainter(video.thumbnail), null, Modifier.fillMaxWidth().height(90.dp), contentScale = ContentScale.Crop)
                Text(video.title, Modifier.padding(8.dp))
            }
        }
    }
    Column {
        Row {
            IconButton(onClick = VideoShowBackClick(navController)) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
            Text(categoryName.orEmpty(), Modifier.weight(1f).padding(12.dp), fontWeight = FontWeight.Bold)
            TextButton(onClick = ShowVideoGridClick(arangement)) { Text(stringResource(R.string.label_grid)) }
            TextButton(onClick = ShowVideoListClick(arangement)) { Text(stringResource(R.string.label_list)) }
        }
        // A true value selects a two-column grid; false selects a single-column list. Both use the
        // same count and cell.
        if (arangement.get()!!.value) {
            LazyVerticalGrid(columns = GridCells.Fixed(2)) { items(count) { cell(it) } }
        } else {
            LazyColumn { items(count) { cell(it) } }
        }
    }
}

// Plays a video's address with the ExoPlayer of utils, released when it leaves; another address replaces it
@Composable
private fun VideoPlayer(mainActivity: MainActivity, url: String) {
    // With no keys, the player is built only on the first composition, using the first url; later
    // urls are handled by the effect below.
    remember {
        utils.exoPlayer = ExoPlayer.Builder(mainActivity).build().apply { setMediaItem(MediaItem.fromUri(url)) }
        utils.playerView = PlayerView(mainActivity).apply { player = utils.exoPlayer }
    }
    LaunchedEffect(url) {
        utils.exoPlayer?.let {
            // The current item's uri string is compared with url. On the first run the builder has
            // already set url, so nothing happens. When video_play moves to another video, the
            // item is replaced and prepared.
            if (it.currentMediaItem?.localConfiguration?.uri.toString() != url) {
                it.setMediaItem(MediaItem.fromUri(url))
                it.prepare()
            }
        }
    }
    Box(Modifier.fillMaxWidth().height(220.dp)) { AudioBibleContent.player() }
}

// A video of the category shown: next and previous, favourite on/off, and the report sheet
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun video_play(navController: NavHostController, mainActivity: MainActivity, index: String?, videoId: String?, categoryName: String?) {
    // The list is empty if video_show has not loaded a category, or if its response had no data.
    val list = videoresponse1?.data.orEmpty()
    // The start is the position of videoId in the list; a missing id gives -1, which is raised to
    // 0. For example, a match at the third video gives 2.
    val current = remember { mutableStateOf(list.indexOfFirst { it.video_id == videoId }.coerceAtLeast(0)) }
    // An empty list, or an index outside it, leaves the screen blank.
    val video = list.getOrNull(current.value) ?: return
    val favourites = remember { Video_Reprosity(bibleDatabase.getInstance(mainActivity).videodao()) }
    // Keyed on video_id, so moving to the next or previous video reads the favourite flag again
    // for the new one.
    val favourite = remember(video.video_id) { mutableStateOf(favourites.checkvideo(video.video_id)) }
    // skipHalfExpanded makes the sheet go straight from hidden to fully shown.
    val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetState = sheet,
        sheetContent = {
            Column(Modifier.padding(16.dp)) {
                VideoPlayContent.reportSheetHeader()
                // Shares "<report label>: title url" and then hides the sheet.
                TextButton(onClick = {
                    ShareText(mainActivity, mainActivity.getString(R.string.label_report) + ": " + video.title + " " + video.video_url)
                    scope.launch { sheet.hide() }
                }, content = VideoPlayContent.reportLabel)
                TextButton(onClick = { scope.launch { sheet.hide() } }, content = VideoPlayContent.cancelLabel)
            }
        }
    ) {
        Column(Modifier.fillMaxSize()) {
            BackBar(navController, video.title)
            VideoPlayer(mainActivity, video.video_url)
            Row {
                // The enabled checks keep current within 0..size-1; with 5 videos, previous is off
                // at 0 and next is off at 4.
                TextButton(onClick = { current.value -= 1 }, enabled = current.value > 0) { Text(stringResource(R.string.label_previous)) }
                TextButton(onClick = { current.value += 1 }, enabled = current.value < list.size - 1) { Text(stringResource(R.string.label_next)) }
                TextButton(onClick = { scope.launch { sheet.show() } }) { Text(stringResource(R.string.label_more)) }
            }
            Row {
                // After inserting or deleting, the flag is read back from the repository rather
                // than flipped, so the label matches what is stored.
                TextButton(onClick = {
                    if (favourite.value) favourites.deletevideo(video.video_id)
                    else favourites.insertvideo(VideoEntity(video.video_id, video.title, video.thumbnail, video.video_url))
                    favourite.value = favourites.checkvideo(video.video_id)
                }) { Text(stringResource(if (favourite.value) R.string.label_remove_favourite else R.string.label_add_favourite)) }
                // The thumbnail is Uri-encoded so the slashes in its address do not split the
                // route into extra segments.
                TextButton(onClick = {
                    navController.navigate(Screen.favvideo.route + " /${Uri.encode(video.thumbnail)} /${video.video_id}")
                }) { Text(stringResource(R.string.label_favourites)) }
            }
        }
    }
}

// The favourite videos; a tap plays one
@Composable
fun favvideo(navController: NavHostController, mainActivity: MainActivity, videoimage: String, id: String) {
    val favourites = remember { Video_Reprosity(bibleDatabase.getInstance(mainActivity).videodao()) }
    // The list starts empty and updates whenever the LiveData of stored favourites emits, for
    // example after a removal.
    val list by favourites.readAllVideo.observeAsState(emptyList())
    Column {
        BackBar(navController, stringResource(R.string.label_favourites))
        LazyColumn {
            items(list.size) { index ->
                val video = list[index]
                Row(Modifier.fillMaxWidth().clickable {
                    // The route carries the encoded thumbnail and the id; videofav finds the video
                    // again by that id.
                    navController.navigate(Screen.videofav.route + " /${Uri.encode(video.thumbnail)} /${video.video_id}")
                }.padding(8.dp)) {
                    Image(rememberAsyncImagePainter(video.thumbnail), null, Modifier.size(60.dp), contentScale = ContentScale.Crop)
                    Text(video.title, Modifier.padding(8.dp))
                }
            }
        }
    }
}

// A favourite video, played, with remove
@Composable
fun videofav(navController: NavHostController, mainActivity: MainActivity, videoimage: String, id: String) {
    val favourites = remember { Video_Reprosity(bibleDatabase.getInstance(mainActivity).videodao()) }
    // The favourites are read once per id. If no stored video matches, nothing is drawn.
    val video = remember(id) { favourites.readAllAfterDeleteVideo().firstOrNull { it.video_id == id } } ?: return
    Column(Modifier.fillMaxSize()) {
        BackBar(navController, video.title)
        VideoPlayer(mainActivity, video.video_url)
        // The favourite is deleted first, then the screen pops back, since this entry no longer
        // exists.
        TextButton(onClick = {
            favourites.deletevideo(video.video_id)
            navController.popBackStack()
        }) { Text(stringResource(R.string.label_remove_favourite)) }
    }
}
