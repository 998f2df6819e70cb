/*
 * Renders the settings screen as a grid of buttons, one per entry in iconsSetting. An instance is
 * itself a composable function, so invoking it emits a LazyVerticalGrid. The theme, font,
 * reminder-time, bottom-sheet and navigation state it holds is passed unchanged to
 * SettingsGridCell, which builds each cell. Both context and iconsSetting must already hold values
 * before composition, because they are read with !! and a null throws NullPointerException.
 */
package com.selriren.nivbible.audiobible.view

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController

import com.selriren.nivbible.audiobible.Entity.roomEntity.SettingEntity
import com.selriren.nivbible.audiobible.MainActivity

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Keeping the atomic references rather than their contents means each recomposition reads whatever
 * context and settings list are current at that moment.
 */
internal class SettingsGrid(
    private val context: AtomicReference<Context?>,
    private val iconsSetting: AtomicReference<List<SettingEntity>?>,
    private val intent: Intent,
    private val darkmode: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val themeStatusbar: MutableState<Int>,
    private val theme: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val themeopen: MutableState<Boolean>,
    private val houre: AtomicReference<MutableState<Int>?>,
    private val minites: AtomicReference<MutableState<Int>?>,
    private val timstramp: AtomicReference<MutableState<Long>?>,
    private val sharePrefValueis: MutableState<String?>,
    private val fonterFamily: MutableState<FontFamily>,
    private val sliderPosition: MutableState<Float>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val navController: NavController,
    private val rateUs: AtomicReference<MutableState<Boolean>?>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val modalBottomSheetStateFont: ModalBottomSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The column count is fixed, so buttons are not re-flowed by width; for example, 10
        // settings on a phone fill four rows, the last holding one button.
        LazyVerticalGrid(
            // Tablets show four setting buttons per row, phones three
            columns = GridCells.Fixed(if (utils.isTabDevice(context.get()!!)) 4 else 3)
        ) {
            // The item count is the list size at composition time. One SettingsGridCell object is
            // built per recomposition and shared by every cell, and it gets the iconsSetting
            // reference so it can read the list itself.
            items(
                iconsSetting.get()!!.size,
                itemContent = SettingsGridCell(
                    intent,
                    darkmode,
                    mainActivity,
                    themeStatusbar,
                    theme,
                    coroutineScope,
                    themeopen,
                    houre,
                    minites,
                    timstramp,
                    sharePrefValueis,
                    fonterFamily,
                    sliderPosition,
                    fontSpacing,
                    lineheight,
                    navController,
                    rateUs,
                    modalBottomSheetState,
                    modalBottomSheetStateFont,
                    iconsSetting
                )
            )
        }
    }
}
