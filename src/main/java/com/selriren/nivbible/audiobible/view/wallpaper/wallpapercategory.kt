/*
 * Compose screens for the wallpaper section: categories, a grid per category, a full-size view,
 * favourites, and the terms and privacy pages. wallpapers loads a category into an
 * images_viewmodel scoped to its own back stack entry. wallpapersdownload reaches that same view
 * model through the previous entry and picks a wallpaper by index. wallapaperfav picks a stored
 * favourite by index from Room. Both then render the private Wallpaper screen, which handles
 * download, setting the wallpaper, favourites and a bottom sheet.
 */
package com.selriren.nivbible.audiobible.view.wallpaper

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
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
import androidx.compose.material.icons.filled.Favorite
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.selriren.nivbible.audiobible.Entity.roomEntity.wallpaper_favourite
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.model.CategoryList
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.BackBar
import com.selriren.nivbible.audiobible.view.CategoryCards
import com.selriren.nivbible.audiobible.view.Image.loadCategories
import com.selriren.nivbible.audiobible.view.downloadPicture
import com.selriren.nivbible.audiobible.view.setAsWallpaper
import com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

private var wallcat = true

fun setWallcat(value: Boolean) {
    wallcat = value
}

// The wallpaper categories; loading them stores wallcatid for the feature sheet
@Composable
fun wallpapercategory(navController: NavHostController, mainActivity: MainActivity) {
    val categories = remember { mutableStateOf<CategoryList?>(null) }
    // failed is separate from categories so the screen can tell a failed load from one still in
    // progress.
    val failed = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Each callback replaces both values: a null list shows the connection message, and a
        // later non-null list hides it.
        loadCategories(mainActivity, Api.getolybible()?.wallpaperCategoryApi(), "wallcatid") {
            categories.value = it
            failed.value = it == null
        }
    }
    Column {
        BackBar(navController, stringResource(R.string.label_wallpapers))
        // The message is drawn above the cards, and CategoryCards still receives the null list.
        if (failed.value) Text(stringResource(R.string.Please_check_your_internet_Connection), Modifier.padding(16.dp))
        CategoryCards(categories.value) { navController.navigate(Screen.wallpapers.route + " /${it.category_id} /${it.category_name}") }
    }
}

// The wallpapers of a category; a tap opens one
@Composable
fun wallpapers(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String) {
    // viewModel() is scoped to this screen's back stack entry, which is the store
    // wallpapersdownload reads later. The reference hands the same instance to the click and cell
    // factories.
    val imageViewModelGetter = AtomicReference<images_viewmodel?>(viewModel())
    // Keyed on the category id, so a new id loads again; the Call passed in is null if
    // Api.getolybible() returns null.
    LaunchedEffect(imagecategoryid) { imageViewModelGetter.get()!!.load(Api.getolybible()?.wallpapersApi(imagecategoryid)) }
    Column {
        Row {
            IconButton(onClick = WallpapersBackClick(imageViewModelGetter, navController)) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
            Text(imagecategoryname, Modifier.weight(1f).padding(12.dp), fontWeight = FontWeight.Bold)
            IconButton(onClick = WallpapersFavouritesClick(navController)) { Icon(Icons.Default.Favorite, stringResource(R.string.label_favourites)) }
        }
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            // The cell count comes from the view model's current images; WallpaperCell returns a
            // lambda that is called with the grid item scope and the index.
            items(imageViewModelGetter.get()!!.images.size) { WallpaperCell(navController, imagecategoryname, imageViewModelGetter)(this, it) }
        }
    }
}

// A wallpaper of the category shown before, full size: download, set, favourite, and its sheet
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun wallpapersdownload(mainActivity: MainActivity, navController: NavHostController, index: String, value: String) {
    // The previous entry is the wallpapers screen that owns the loaded view model; without one,
    // nothing is drawn.
    val owner = navController.previousBackStackEntry ?: return
    // With the same owner and class, viewModel returns the instance wallpapers filled, not a new
    // empty one.
    val wallpapers: images_viewmodel = viewModel(viewModelStoreOwner = owner)
    // The index is trimmed before parsing, so " 3" gives 3; a value that is not a number becomes
    // -1, and getOrNull then yields null and the screen returns.
    val wallpaper = wallpapers.images.getOrNull(index.trim().toIntOrNull() ?: -1) ?: return
    Wallpaper(mainActivity, navController, value, wallpaper.id, wallpaper.image)
}

// The favourite wallpaper at that index
@Composable
fun wallapaperfav(navController: NavHostController, mainActivity: MainActivity, index: String) {
    val favourites = remember { bibleDatabase.getInstance(mainActivity).wallfavdao() }
    // The list starts empty, so the first composition returns early and draws again once Room's
    // LiveData delivers rows.
    val list by favourites.getallwall().observeAsState(emptyList())
    val wallpaper = list.getOrNull(index.trim().toIntOrNull() ?: -1) ?: return
    // Removing a favourite pops back, because the index no longer points to the wallpaper shown.
    Wallpaper(mainActivity, navController, stringResource(R.string.label_favourites), wallpaper.wallpaper_uri, wallpaper.favourite_imageurl) { navController.popBackStack() }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Wallpaper(mainActivity: MainActivity, navController: NavHostController, title: String, id: String, url: String, removed: () -> Unit = {}) {
    val favourites = remember { bibleDatabase.getInstance(mainActivity).wallfavdao() }
    // Keyed on id, so a different wallpaper reads its own favourite flag from the DAO.
    val favourite = remember(id) { mutableStateOf(favourites.checkfaver(id)) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val openDialog = remember { mutableStateOf(false) }
    // before Android 10 the pictures folder needs the storage permission
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) downloadPicture(mainActivity, url, id) else openDialog.value = true
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(Modifier.padding(16.dp)) {
                // The sheet offers terms, privacy, report and cancel; each click and label comes
                // from its own factory.
                TextButton(onClick = WallpaperSheetTermsClick(navController), content = WallpaperSheetTermsLabel(mainActivity))
                TextButton(onClick = WallpaperSheetPrivacyClick(navController), content = WallpaperSheetPrivacyLabel(mainActivity))
                TextButton(onClick = WallpaperSheetReportClick(mainActivity), content = WallpaperSheetReportLabel(mainActivity))
                TextButton(onClick = WallpaperSheetCancelClick(coroutineScope, sheetState), content = WallpaperSheetCancelLabel(mainActivity))
            }
        }
    ) {
        Column(Modifier.fillMaxSize()) {
            BackBar(navController, title)
            Image(rememberAsyncImagePainter(url), id, Modifier.fillMaxWidth().weight(1f), contentScale = ContentScale.Crop)
            Row(Modifier.fillMaxWidth()) {
                // When the permission is not needed or already granted, the download runs at once;
                // otherwise it runs from the launcher callback only if the user grants it.
                TextButton(onClick = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                        ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    ) downloadPicture(mainActivity, url, id) else permission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }) { Text(stringResource(R.string.label_download)) }
                TextButton(onClick = {
                    coroutineScope.launch {
                        // The returned flag chooses the toast: success, or the connection message.
                        val done = setAsWallpaper(mainActivity, url)
                        mainActivity.runOnUiThread {
                            mainActivity.showToastWithCheck(mainActivity.getString(if (done) R.string.label_wallpaper_set else R.string.Please_check_your_internet_Connection))
                        }
                    }
                }) { Text(stringResource(R.string.label_set_wallpaper)) }
                // Deleting also calls removed, which is a no-op by default and pops back on the
                // favourites path; the flag is then read back from the DAO.
                TextButton(onClick = {
                    if (favourite.value) { favourites.deletefav(id); removed() } else favourites.insertwall(wallpaper_favourite(id, url))
                    favourite.value = favourites.checkfaver(id)
                }) { Text(stringResource(if (favourite.value) R.string.label_remove_favourite else R.string.label_add_favourite)) }
                TextButton(onClick = { coroutineScope.launch { sheetState.show() } }) { Text(stringResource(R.string.label_more)) }
            }
        }
    }
    // The dialog appears after the permission is denied, and either button closes it through
    // openDialog.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            text = { Text(stringResource(R.string.label_storage_permission)) },
            confirmButton = { TextButton(onClick = OpenAppSettingsClick(openDialog, mainActivity)) { Text(stringResource(R.string.label_settings)) } },
            dismissButton = { TextButton(onClick = { openDialog.value = false }) { Text(stringResource(R.string.label_cancel)) } }
        )
    }
}

/**
 * Shares the Page layout with privacy, differing only in the title and text resources.
 */
@Composable
fun termsandCondition(navController: NavHostController, mainActivity: MainActivity) {
    Page(navController, R.string.label_term, R.string.terms_text)
}

@Composable
fun privacy(navController: NavHostController, mainActivity: MainActivity) {
    Page(navController, R.string.label_privacy_policy, R.string.privacy_text)
}

@Composable
private fun Page(navController: NavHostController, title: Int, text: Int) {
    // The column scrolls so that long terms or privacy text can be read in full.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        BackBar(navController, stringResource(title))
        Text(stringResource(text), Modifier.padding(16.dp))
    }
}
