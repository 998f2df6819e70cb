/*
 * Builds the item content for one cell of a lazy grid. The returned lambda takes the cell's index,
 * draws the icon and title stored at that index of iconsSetting, and makes the whole column
 * clickable. Every other parameter is only passed on to SettingsItemClick, which is built again
 * for the cell's index on each composition and used as the click handler. iconsSetting must hold a
 * list, and the grid's item count must not exceed that list's size, before the grid composes.
 */
package com.selriren.nivbible.audiobible.view

import android.content.Intent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.selriren.nivbible.audiobible.Entity.roomEntity.SettingEntity
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// A cell of the settings sheet: the setting's icon and title; a tap runs the setting
@OptIn(ExperimentalMaterialApi::class)
internal fun SettingsGridCell(
    intent: Intent,
    darkmode: MutableState<Boolean>,
    mainActivity: MainActivity,
    themeStatusbar: MutableState<Int>,
    theme: MutableState<String>,
    coroutineScope: CoroutineScope,
    themeopen: MutableState<Boolean>,
    houre: AtomicReference<MutableState<Int>?>,
    minites: AtomicReference<MutableState<Int>?>,
    timstramp: AtomicReference<MutableState<Long>?>,
    sharePrefValueis: MutableState<String?>,
    fonterFamily: MutableState<FontFamily>,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    navController: NavController,
    rateUs: AtomicReference<MutableState<Boolean>?>,
    modalBottomSheetState: ModalBottomSheetState,
    modalBottomSheetStateFont: ModalBottomSheetState,
    iconsSetting: AtomicReference<List<SettingEntity>?>
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    Column(
        modifier = Modifier
            .padding(10.dp)
            .clickable(
                onClick = SettingsItemClick(
                    index, intent, darkmode, mainActivity, themeStatusbar, theme, coroutineScope, themeopen,
                    houre, minites, timstramp, sharePrefValueis, fonterFamily, sliderPosition, fontSpacing,
                    lineheight, navController, rateUs, modalBottomSheetState, modalBottomSheetStateFont
                )
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified leaves the icon in its own colours. A null iconsSetting, or an index
        // past the list's end, throws here.
        Icon(iconsSetting.get()!![index].icon, null, Modifier.size(40.dp), tint = Color.Unspecified)
        // The title is the entry's key, white in dark mode and black otherwise, sized from
        // utils.default_fontSize through nonScaledSp.
        Text(
            text = iconsSetting.get()!![index].key,
            color = if (darkmode.value) Color.White else Color.Black,
            fontSize = utils.default_fontSize.nonScaledSp
        )
    }
}
