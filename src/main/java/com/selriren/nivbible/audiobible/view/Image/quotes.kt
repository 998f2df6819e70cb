/*
 * Screens for browsing picture categories and text-quote categories fetched from the Api.
 * loadCategories enqueues a category call, stores the first category's id in shared preferences
 * under the given key, and passes the parsed list, or null, to a callback on the main thread.
 * quotes runs both loads while the network flag is true and caches the results in the top-level
 * imageresponse and textresponse, so a later visit starts with them. A failed load sets the flag
 * to false, which brings up retry buttons. images fetches one category's pictures, and a tap on a
 * picture navigates to singleimage.
 */
package com.selriren.nivbible.audiobible.view.Image

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.model.CategoryList
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.checkForInternet
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

var imshow = true
/**
 * These are top-level, so they outlive the quotes screen and seed its remembered state on the next
 * visit.
 */
var imageresponse: CategoryList? = null
var textresponse: CategoryList? = null

// The categories of the call, then their ids stored under key for the feature sheet; a failure leaves null
fun loadCategories(mainActivity: MainActivity, call: Call<CategoryList>?, key: String, done: (CategoryList?) -> Unit) {
    // A null call reports null at once, on the caller's thread and before any request is made.
    if (call == null) return done(null)
    call.enqueue(object : Callback<CategoryList> {
        override fun onResponse(call: Call<CategoryList>, response: Response<CategoryList>) {
            val categories = response.body()
            mainActivity.runOnUiThread {
                // Only the first category's id is stored; a null body or an empty data list leaves
                // the stored key unchanged.
                categories?.data?.firstOrNull()?.let { utils.sharedHelper.putString(mainActivity, key, it.category_id) }
                // done is called even when the body is null, which is what Retrofit gives for an
                // unsuccessful response, so the caller handles that case the same way as a
                // failure.
                done(categories)
            }
        }

        override fun onFailure(call: Call<CategoryList>, t: Throwable) {
            mainActivity.runOnUiThread { done(null) }
        }
    })
}

// Image categories and text-quote categories on two pages
@OptIn(ExperimentalPagerApi::class)
@Composable
fun quotes(mainActivity: MainActivity, navController: NavHostController) {
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()
    val networkStatus = remember { AtomicReference<MutableState<Boolean>?>(mutableStateOf(checkForInternet(mainActivity))) }
    val images = remember { mutableStateOf(imageresponse) }
    val texts = remember { mutableStateOf(textresponse) }

    // loaded when the network is there, again after a retry
    LaunchedEffect(networkStatus.get()!!.value) {
        if (!networkStatus.get()!!.value) return@LaunchedEffect
        // One Api instance serves both calls; if it is null, both calls are null, each callback
        // gets null at once, and the flag drops to false.
        val api = Api.getolybible()
        loadCategories(mainActivity, api?.imageCategoryApi(), "imagecatid") {
            imageresponse = it
            images.value = it
            // A failure of either load sets the shared flag to false. For example, if the images
            // succeed and the texts fail, page 0 lists its categories and page 1 shows a retry
            // button.
            if (it == null) networkStatus.get()!!.value = false
        }
        loadCategories(mainActivity, api?.textCategoryApi(), "textcatid") {
            textresponse = it
            texts.value = it
            if (it == null) networkStatus.get()!!.value = false
        }
    }
    Column {
        Row {
            IconButton(onClick = QuotesBackClick(navController)) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
            Text(stringResource(R.string.label_Quotes), Modifier.weight(1f).padding(12.dp), fontWeight = FontWeight.Bold)
            IconButton(onClick = QuotesFavouritesClick(pagerState, navController)) { Icon(Icons.Default.Favorite, stringResource(R.string.label_favourites)) }
        }
        Row {
            Text(stringResource(R.string.label_images), Modifier.weight(1f).clickable { scope.launch(block = ShowImagesPage(pagerState)) }.padding(12.dp))
            Text(stringResource(R.string.label_text_quotes), Modifier.weight(1f).clickable { scope.launch(block = ShowTextQuotesPage(pagerState)) }.padding(12.dp))
        }
        HorizontalPager(count = 2, state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val categories = if (page == 0) images.value else texts.value
            // A null list while the flag is still true means the load is pending, so nothing is
            // drawn; the retry button appears only when the flag is false.
            if (categories == null) {
                if (!networkStatus.get()!!.value) {
                    OutlinedButton(onClick = QuotesRetryClick(networkStatus, mainActivity), modifier = Modifier.padding(16.dp)) {
                        if (page == 0) ImagesRetryLabel(mainActivity)(this) else TextQuotesRetryLabel(mainActivity)(this)
                    }
                }
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    // Rows are indexed into categories.data; the click handler receives the same
                    // index, with a separate handler for each page.
                    items(categories.data.size) { index ->
                        Card(
                            Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .clickable(
                                    onClick = if (page == 0) ImageCategoryClick(navController, index)
                                    else TextCategoryClick(navController, index)
                                )
                        ) {
                            // Image categories show their name in bold, and text categories are
                            // drawn by TextCategoryCard for the same index.
                            if (page == 0) Text(categories.data[index].category_name, Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
                            else TextCategoryCard(index)()
                        }
                    }
                }
            }
        }
    }
}

// The pictures of a category; a tap opens the picture
@Composable
fun images(mainActivity: MainActivity, navController: NavHostController, imageid: String, imagename: String) {
    val imagesViewModel: images_viewmodel = viewModel()
    // The pictures are fetched again only when imageid changes.
    LaunchedEffect(imageid) { imagesViewModel.getImages(imageid) }
    Column {
        Row {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
            Text(imagename, Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
        }
        // The failure text is drawn above the grid, which is still composed with whatever images
        // currently holds.
        if (imagesViewModel.failed) Text(stringResource(R.string.Please_check_your_internet_Connection), Modifier.padding(16.dp))
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            items(imagesViewModel.images.size) { index ->
                val image = imagesViewModel.images[index]
                Card(Modifier.padding(7.dp).height(utils.heightforimage.dp).clickable {
                    // For example, index 4, picture id "17" and category "3" give route + " /4 /17
                    // /3", with a space before each slash.
                    navController.navigate(Screen.singleimage.route + " /$index /${image.id} /$imageid")
                }) {
                    Image(rememberAsyncImagePainter(image.image), image.id, contentScale = ContentScale.Crop)
                }
            }
        }
    }
}
