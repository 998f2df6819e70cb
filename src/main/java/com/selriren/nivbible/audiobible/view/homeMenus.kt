/*
 * Supplies the reading screen's settings and menus. HomeSettings loads dark mode, theme, font and
 * spacing values from shared preferences into MutableState. The side menu, settings sheet, font
 * sheet and dialogs read and change those same states, so home redraws as they change.
 * fontFamilyOf turns a stored font name into a FontFamily for both the saved setting and the font
 * sheet's previews. The themeopen, fontopen and rate_us flags are passed to menu entries, and
 * HomeDialogs or home's effect opens the matching dialog or sheet while a flag is true.
 */
package com.selriren.nivbible.audiobible.view

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController

import com.google.accompanist.pager.PagerState
import com.selriren.nivbible.audiobible.Entity.roomEntity.SettingEntity
import com.selriren.nivbible.audiobible.Entity.roomEntity.fontsetter
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The fonts the font sheet offers, by the names the settings store
val fontNames = listOf("Euphemia", "Athelas", "PlayfairDisplay", "OpenSans", "AmericanTypewriter", "FlamaSemicondensed", "Kohinoordevanagar", "GillSans")

/**
 * A stored name of null or "Euphemia" maps to R.font.regular. "GillSans", and any name not listed,
 * falls to the else branch and gets gillsansmedium.
 */
fun fontFamilyOf(name: String?): FontFamily {
    return FontFamily(
        Font(
            when (name) {
                null, "Euphemia" -> R.font.regular
                "Athelas" -> R.font.athelasregular
                "PlayfairDisplay" -> R.font.playfairdisplayregular
                "OpenSans" -> R.font.opensans
                "AmericanTypewriter" -> R.font.americantypewriterregular
                "FlamaSemicondensed" -> R.font.flamasemicondensed
                "Kohinoordevanagar" -> R.font.kohinoordevanagariregular
                else -> R.font.gillsansmedium
            }
        )
    )
}

// The settings and dialogs of the reading screen, which its menus change
class HomeSettings(mainActivity: MainActivity) {
    /**
     * Each state is read from preferences once, when the instance is built; home remembers a
     * single instance, so later changes live in these states and in whatever the menus write back.
     */
    val darkmode = mutableStateOf(utils.sharedHelper.getBoolean(mainActivity, utils.dark))
    /**
     * With no stored theme, the first entry of utils.color_popup is used; the value is a colour
     * string that the screens parse.
     */
    val theme = mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.theme) ?: utils.color_popup[0])
    /**
     * Starts at R.color.theme12 whatever theme was stored; home copies this resource to the status
     * bar.
     */
    val themeStatusbar = mutableStateOf(R.color.theme12)
    /**
     * The stored font name, possibly null, which fontFamilyOf and the font sheet both treat as the
     * first font.
     */
    val sharePrefValueis = mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.fontis))
    val fonterFamily = mutableStateOf(fontFamilyOf(sharePrefValueis.value))
    /**
     * These three keys are the ones FontSheet's sliders write, so values set there are read back
     * here on the next build.
     */
    val sliderPosition = mutableStateOf(stored(mainActivity, "textsize", utils.textcontent))
    val fontSpacing = mutableStateOf(stored(mainActivity, "font_space", utils.letterlinespacing))
    val lineheight = mutableStateOf(stored(mainActivity, "letterspace", utils.lineHightspacing))
    val houre = mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.hour))
    val minites = mutableStateOf(utils.sharedHelper.getInt(mainActivity, utils.minities))
    /**
     * Starts at 0 on every build rather than being read from preferences.
     */
    val timstramp = mutableStateOf(0L)
    /**
     * themeopen and rate_us open HomeDialogs, and fontopen makes home show the font sheet.
     */
    val themeopen = mutableStateOf(false)
    val fontopen = mutableStateOf(false)
    val rate_us = mutableStateOf(false)

    /**
     * Values are kept as strings, so "18.5" gives 18.5, while a missing key or text that does not
     * parse gives the default.
     */
    private fun stored(mainActivity: MainActivity, key: String, default: Float): Float {
        return utils.sharedHelper.getString(mainActivity, key)?.toFloatOrNull() ?: default
    }
}

// An entry of a side-menu sub-menu: its title and what a tap does
private class SubMenuItem(val title: String, val action: suspend (CoroutineScope) -> Unit)

// The side menu (theme five): themefivemenulist, entries without an action open their sub-menu
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SideMenu(
    mainActivity: MainActivity,
    navController: NavHostController,
    settings: HomeSettings,
    themefiveLazyRowstate: LazyListState,
    pagerState: PagerState,
    booknames: ModalBottomSheetState,
    modifier: Modifier
) {
    /**
     * The states are wrapped in AtomicReference because the action builders below take them in
     * that form.
     */
    val rowState = AtomicReference<LazyListState?>(themefiveLazyRowstate)
    val darkmode = AtomicReference<MutableState<Boolean>?>(settings.darkmode)
    val theme = AtomicReference<MutableState<String>?>(settings.theme)
    val statusbar = AtomicReference<MutableState<Int>?>(settings.themeStatusbar)
    val themefivemenulist = AtomicReference<List<bottompopup>?>(
        listOf(
            bottompopup(R.drawable.read, stringResource(R.string.label_read_bible)),
            bottompopup(R.drawable.oldtestaments, stringResource(R.string.label_books)),
            bottompopup(R.drawable.refresh, stringResource(R.string.label_settings)),
            bottompopup(R.drawable.ic_search_1, stringResource(R.string.label_search)),
            bottompopup(R.drawable.ic_videos, stringResource(R.string.label_Videos)),
            bottompopup(R.drawable.ic_verse_of_the_day, stringResource(R.string.label_dailyverse)),
            bottompopup(R.drawable.ic_my_library, stringResource(R.string.label_mylibrary)),
            bottompopup(R.drawable.ic_calender, stringResource(R.string.festival_cal)),
            bottompopup(R.drawable.ic_quotes, stringResource(R.string.label_more)),
            bottompopup(R.drawable.dollar, stringResource(R.string.subscription)),
            bottompopup(R.drawable.playstoreicon, stringResource(R.string.rate_the_app)),
            bottompopup(R.drawable.share, stringResource(R.string.share_the_app)),
            bottompopup(R.drawable.ic_profile_icon, stringResource(R.string.label_about_us))
        )
    )
    /**
     * Keys are positions in themefivemenulist: 1 is the books entry, 2 settings and 8 more. Only
     * these rows get an expand arrow.
     */
    val subMenus = mapOf(
        1 to listOf(
            SubMenuItem(stringResource(R.string.label_oldtestment), SideMenuOldTestament(pagerState, rowState, booknames)),
            SubMenuItem(stringResource(R.string.label_newtestment), SideMenuNewTestament(pagerState, rowState, booknames))
        ),
        2 to listOf(
            SubMenuItem(stringResource(R.string.label_dark_mode), SideMenuDarkMode(darkmode, mainActivity, statusbar, theme, rowState)),
            SubMenuItem(stringResource(R.string.label_theme_colours), SideMenuThemeColours(rowState, AtomicReference(settings.themeopen))),
            SubMenuItem(stringResource(R.string.label_font), SideMenuFont(rowState, AtomicReference(settings.fontopen))),
            SubMenuItem(
                stringResource(R.string.label_notification_time),
                SideMenuNotificationTime(rowState, AtomicReference(settings.houre), mainActivity, AtomicReference(settings.minites), AtomicReference(settings.timstramp))
            ),
            SubMenuItem(
                stringResource(R.string.label_reset),
                SideMenuReset(
                    mainActivity, darkmode, theme, AtomicReference(settings.sharePrefValueis), AtomicReference(settings.fonterFamily),
                    AtomicReference(settings.sliderPosition), AtomicReference(settings.fontSpacing), AtomicReference(settings.lineheight), statusbar, rowState
                )
            )
        ),
        8 to listOf(
            SubMenuItem(stringResource(R.string.label_Quotes), SideMenuQuotes(rowState, navController)),
            SubMenuItem(stringResource(R.string.label_wallpapers), SideMenuWallpapers(rowState, navController)),
            SubMenuItem(stringResource(R.string.feedback), SideMenuFeedback(rowState, navController)),
            SubMenuItem(stringResource(R.string.label_Close), SideMenuClose(rowState))
        )
    )
    val textColor = if (settings.darkmode.value) Color.White else Color.Black

    LazyColumn(modifier.background(if (settings.darkmode.value) Color.Black else Color.White)) {
        // The whole row goes to SideMenuItemClick with its index; the expand arrow inside has a
        // click of its own.
        items(themefivemenulist.get()!!.size) { index ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = SideMenuItemClick(
                            index, mainActivity, rowState, navController, AtomicReference(settings.rate_us), booknames
                        )
                    )
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(Modifier.size(30.dp)) { SideMenuItemIcon(themefivemenulist, index)() }
                Text(themefivemenulist.get()!![index].title, Modifier.weight(1f).padding(start = 12.dp), color = textColor)
                if (subMenus.containsKey(index)) {
                    Row(Modifier.clickable(onClick = SideMenuExpandClick(index))) {
                        SideMenuExpandIcon(index, darkmode)()
                    }
                }
            }
            // A row's sub-menu shows only while the top-level expand value equals its index, so at
            // most one is open at a time.
            if (expand.value == index) {
                subMenus[index]?.forEach { item ->
                    Text(
                        item.title,
                        Modifier
                            .fillMaxWidth()
                            .clickable { scopelogin.launch(block = item.action) }
                            .padding(start = 54.dp, top = 10.dp, bottom = 10.dp),
                        color = textColor
                    )
                }
            }
        }
    }
}

// The settings sheet: a grid of settings, each run by SettingsItemClick
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsSheet(
    mainActivity: MainActivity,
    navController: NavHostController,
    settings: HomeSettings,
    modalBottomSheetState: ModalBottomSheetState,
    modalBottomSheetStateFont: ModalBottomSheetState
) {
    // The ids run 0 to 8 in display order; SettingsGrid receives the list together with the states
    // each setting changes.
    val iconsSetting = listOf(
        SettingEntity(0, painterResource(R.drawable.read), stringResource(R.string.label_dark_mode)),
        SettingEntity(1, painterResource(R.drawable.copy), stringResource(R.string.label_font)),
        SettingEntity(2, painterResource(R.drawable.tag_pin), stringResource(R.string.label_theme_colours)),
        SettingEntity(3, painterResource(R.drawable.ic_calender), stringResource(R.string.label_notification_time)),
        SettingEntity(4, painterResource(R.drawable.refresh), stringResource(R.string.label_reset)),
        SettingEntity(5, painterResource(R.drawable.compain), stringResource(R.string.feedback)),
        SettingEntity(6, painterResource(R.drawable.playstoreicon), stringResource(R.string.rate_the_app)),
        SettingEntity(7, painterResource(R.drawable.ic_profile_icon), stringResource(R.string.label_about_us)),
        SettingEntity(8, painterResource(R.drawable.share), stringResource(R.string.label_more_apps))
    )
    // SettingsGrid returns a composable, which the trailing () calls at once.
    SettingsGrid(
        AtomicReference(LocalContext.current), AtomicReference(iconsSetting), mainActivity.intent, settings.darkmode, mainActivity,
        settings.themeStatusbar, settings.theme, rememberCoroutineScope(), settings.themeopen, AtomicReference(settings.houre),
        AtomicReference(settings.minites), AtomicReference(settings.timstramp), settings.sharePrefValueis, settings.fonterFamily,
        settings.sliderPosition, settings.fontSpacing, settings.lineheight, navController, AtomicReference(settings.rate_us),
        modalBottomSheetState, modalBottomSheetStateFont
    )()
}

// The font sheet: the font family list, or sliders for text size, letter spacing and line height
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FontSheet(mainActivity: MainActivity, settings: HomeSettings, modalBottomSheetStateFont: ModalBottomSheetState) {
    val scope = rememberCoroutineScope()
    // 1 selects the font family tab, and any other value the sliders; the tab click builders
    // receive the state.
    val fontChecker = remember { AtomicReference<MutableState<Int>?>(mutableStateOf(1)) }
    // The highlighted font name, starting from the stored name or the first of fontNames when none
    // is stored.
    val valuegetter = remember { mutableStateOf(settings.sharePrefValueis.value ?: fontNames[0]) }
    // Rebuilt on each recomposition, pairing every name with its FontFamily so each card can
    // preview its own font.
    val textlist = AtomicReference<List<fontsetter>?>(fontNames.map { fontsetter(it, fontFamilyOf(it)) })

    Column(Modifier.fillMaxWidth().background(Color(android.graphics.Color.parseColor(settings.theme.value)))) {
        Row {
            Column(Modifier.weight(1f).clickable(onClick = FontFamilyTabClick(fontChecker))) {
                FontFamilyTabLabel(fontChecker, settings.fonterFamily)()
            }
            Column(Modifier.weight(1f).clickable(onClick = FontSizeTabClick(fontChecker))) {
                FontSizeTabLabel(fontChecker, settings.fonterFamily)()
            }
        }
        if (fontChecker.get()!!.value == 1) {
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                items(textlist.get()!!.size) { index ->
                    Card(
                        Modifier
                            .padding(6.dp)
                            .clickable(onClick = {
                                ChooseFontClick(mainActivity, textlist, index, valuegetter, settings.fonterFamily)()
                                settings.sharePrefValueis.value = valuegetter.value
                            }),
                        backgroundColor = if (valuegetter.value == textlist.get()!![index].text) Color.DarkGray else Color.Gray
                    ) {
                        Column { FontNameLabel(textlist, index, valuegetter)() }
                    }
                }
            }
        } else {
            // Ranges: size 12 to 36, letter spacing 0 to 5, and line height factor 1 to 3. Each is
            // stored under the key HomeSettings reads.
            FontSlider(stringResource(R.string.label_text_size), settings.sliderPosition, 12f..36f) {
                utils.sharedHelper.putString(mainActivity, "textsize", it.toString())
            }
            FontSlider(stringResource(R.string.label_letter_spacing), settings.fontSpacing, 0f..5f) {
                utils.sharedHelper.putString(mainActivity, "font_space", it.toString())
            }
            FontSlider(stringResource(R.string.label_line_height), settings.lineheight, 1f..3f) {
                utils.sharedHelper.putString(mainActivity, "letterspace", it.toString())
            }
        }
        TextButton(onClick = { scope.launch(block = HideFontSheet(modalBottomSheetStateFont)) }) {
            Text(stringResource(R.string.label_Close), color = Color.White)
        }
    }
}

@Composable
private fun FontSlider(label: String, value: MutableState<Float>, range: ClosedFloatingPointRange<Float>, store: (Float) -> Unit) {
    Text(label, Modifier.padding(start = 16.dp), color = Color.White)
    // Every drag step updates the state and writes preferences, so the text changes as the slider
    // moves.
    Slider(value = value.value, onValueChange = { value.value = it; store(it) }, valueRange = range, modifier = Modifier.padding(horizontal = 16.dp))
}

// The theme colours dialog, and the rate-us dialog
@Composable
fun HomeDialogs(mainActivity: MainActivity, settings: HomeSettings) {
    if (settings.themeopen.value) {
        // Both dismissal and the close button use handlers that CloseThemeColours builds from the
        // same flag.
        Dialog(onDismissRequest = CloseThemeColours(AtomicReference(settings.themeopen))) {
            Card {
                Column {
                    // weight with fill false lets the grid shrink to its content but no taller
                    // than the space left, which keeps the close button on screen.
                    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.weight(1f, fill = false)) {
                        ThemeColourGrid(
                            AtomicReference(settings.theme), AtomicReference(settings.darkmode), mainActivity, AtomicReference(settings.themeStatusbar)
                        )(this)
                    }
                    TextButton(onClick = CloseThemeColours(AtomicReference(settings.themeopen))) { ThemeColoursCloseLabel(mainActivity)(this) }
                }
            }
        }
    }
    // The flag that opens the rate-us dialog. All three exits clear it, and the confirm button
    // also opens this package's store listing with ACTION_VIEW.
    if (settings.rate_us.value) {
        AlertDialog(
            onDismissRequest = { settings.rate_us.value = false },
            text = { Text(stringResource(R.string.rate_the_app), fontSize = utils.default_fontSize.nonScaledSp) },
            confirmButton = {
                TextButton(onClick = {
                    settings.rate_us.value = false
                    mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.packageName)))
                }) { Text(stringResource(R.string.rate_the_app)) }
            },
            dismissButton = { TextButton(onClick = { settings.rate_us.value = false }) { Text(stringResource(R.string.label_cancel)) } }
        )
    }
}

// A button of the reading screen's toolbar
@Composable
fun MenuIcon(image: ImageVector, description: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 12dp padding is part of the tap area.
    Icon(image, description, Modifier.clickable(onClick = onClick).padding(12.dp), tint = Color.White)
}
