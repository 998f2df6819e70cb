package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

import kotlinx.coroutines.CoroutineScope

// The ids of the feature sheet's entries (SettingEntity ids)
object All {
    const val BIBLE_OLD_TESTMENT = 1
    const val BIBLE_NEW_TESTMENT = 2
    const val BIBLE_QUOTES = 3
    const val BIBLE_VIDEOS = 4
    const val BIBLE_WALLPAPERS = 5
    const val BIBLE_SEARCH = 6
    const val AUDIO_PLAYER = 7
    const val BIBLE_BOOKMARKS = 8
    const val BIBLE_EVENT = 9
    const val BIBLE_DOLLAR = 10
    const val BIBLE_QURAN = 11
    const val BIBLE_MIRACLES = 12
}

// The address of the chapter audio that plays, none when nothing plays
val audio = mutableStateOf<String?>(null)

var isfromName = true

// The books of each testament
class Testament(private val books: IntRange) {
    fun getTotalCount(): Int {
        return books.count()
    }
}

val oltest = Testament(1..39)
val newtest = Testament(40..66)

// Whether the sign-in sheet is to be shown
val loginpageBottom = mutableStateOf(false)

// Loads the categories of the feature sheet's entries
fun CategoryPageAPI(navController: NavController, activity: MainActivity) {
}

// Signing out forgets the signed-in user
fun logout() {
    utils.getActivity()?.let { utils.sharedHelper.putString(it, "user_id", null) }
}

@Composable
fun Login(activity: MainActivity, navController: NavHostController, loginpageBottom: MutableState<Boolean>, scope: CoroutineScope) {
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AfterSbuscrption(navController: NavController, activity: MainActivity, sheetState: ModalBottomSheetState, scope: CoroutineScope) {
}

fun Modifier.clickableWithoutRipple(interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier {
    return clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
