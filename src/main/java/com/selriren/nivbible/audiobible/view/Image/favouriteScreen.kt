package com.selriren.nivbible.audiobible.view.image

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

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.viewModel.Favouriteviewmodel

import java.util.concurrent.atomic.AtomicReference

// The image screens: for now only their titles
@Composable
fun singleimage(imagelist: String, mainActivity: MainActivity, navController: NavHostController, imageId: String, stringCate: String) {
    Text("Image")
}

@Composable
fun favouriteScreen(navController: NavHostController, mainActivity: MainActivity, position: String) {
    Text("Favourites")
}

@Composable
fun fav(navController: NavHostController, mainActivity: MainActivity, index: String) {
    Text("Favourite")
}

// The favourite images, text quotes and wallpapers, each a part of the favourites
@Composable
fun FavouriteImages(navController: NavController) {
    val favourites: Favouriteviewmodel = viewModel()
    val list by favourites.getalldata.observeAsState(emptyList())
    if (list.isEmpty()) Nothing(R.string.label_no_favourite_images)
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
        items(list.size) { FavoutiteScreenImagekClosure2x1x1(navController, AtomicReference(list))(this, it) }
    }
}

@Composable
fun FavouriteTextQuotes() {
    val context = LocalContext.current
    val list by remember { bibleDatabase.getInstance(context).textfavdao().getallimages() }.observeAsState(emptyList())
    if (list.isEmpty()) Nothing(R.string.label_no_favourite_quotes)
    LazyColumn {
        items(list.size) { index ->
            Column(Modifier.padding(12.dp)) {
                Text(list[index].text)
                Text(list[index].author, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
fun FavouriteWallpapers(navController: NavController) {
    val context = LocalContext.current
    val list by remember { bibleDatabase.getInstance(context).wallfavdao().getallwall() }.observeAsState(emptyList())
    if (list.isEmpty()) Nothing(R.string.label_no_favourite_wallpapers)
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
        items(list.size) { FavoutiteScreenWallpaperClosure2x1x1(navController, AtomicReference(list))(this, it) }
    }
}

@Composable
private fun Nothing(text: Int) {
    Text(stringResource(text), Modifier.padding(16.dp))
}
