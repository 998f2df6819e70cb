/*
 * Builds a lazy grid with one 90dp clickable colour swatch for each entry of utils.color_popup.
 * The entry equal to the current theme value gets a centred tag_pin icon, and its click goes to a
 * CurrentThemeColourClick built from the same references and the index. Every other entry is a
 * plain card. Tapping a plain card shows a toast while darkmode is true. Otherwise it writes the
 * hex string into theme, sets themeStatusbar to a matching colour resource and saves the string
 * through utils.sharedHelper. Each state reference is read with !!, so all of them must be set
 * before the grid composes or is clicked.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import java.util.concurrent.atomic.AtomicReference

// Grid of theme color swatches; the swatch of the current theme gets a marker.
internal class ThemeColourGrid(
    private val theme: AtomicReference<MutableState<String>?>,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val themeStatusbar: AtomicReference<MutableState<Int>?>
) : (LazyGridScope) -> Unit {
    /**
     * Adds color_popup.size items to the grid and handles each one by its index, so an empty list
     * gives an empty grid.
     */
    override fun invoke(scope: LazyGridScope) {
        scope.items(utils.color_popup.size) { index ->
            if (theme.get()!!.value == utils.color_popup[index]) {
                val shape: Shape = RoundedCornerShape(size = 5.dp)
                // parseColor throws IllegalArgumentException on a string it cannot parse, so every
                // color_popup entry must be a valid colour string such as #RRGGBB.
                val containerColor =
                    Color(android.graphics.Color.parseColor(utils.color_popup[index]))
                val modifier: Modifier =
                    Modifier
                        .padding(10.dp)
                        .size(
                            width = 90.dp,
                            height = 90.dp
                        )
                        .clickable(
                            onClick = CurrentThemeColourClick(darkmode, mainActivity, theme, index)
                        )
                // The outer card fills the 90dp swatch with the entry's colour. The inner
                // transparent card centres the marker and is 50dp on tablets and 30dp otherwise,
                // as decided by utils.isTabDevice.
                Card(
                    modifier = modifier,
                    shape = shape,
                    backgroundColor = containerColor,
                    content = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            content = {

                                Card(
                                    modifier = Modifier
                                        .size(
                                            width = if (utils.isTabDevice(mainActivity)) 50.dp else 30.dp,
                                            height = if (utils.isTabDevice(mainActivity)) 50.dp else 30.dp
                                        )
                                        .align(Alignment.Center),
                                    shape = RoundedCornerShape(5.dp),
                                    backgroundColor = Color.Transparent,
                                    elevation = 0.dp, content = {
                                        IconButton(onClick = {
                                        }) {
                                            // The pin is tinted white and fixed at 20dp whatever
                                            // the size of the card around it.
                                            Image(
                                                painterResource(id = R.drawable.tag_pin),
                                                contentDescription = "",

                                                modifier = Modifier.size(20.dp),
                                                contentScale = ContentScale.Fit,
                                                colorFilter = ColorFilter.tint(Color.White)
                                            )
                                        }
                                    })

                            },
                            contentAlignment = Alignment.TopStart
                        )
                    }
                )
            } else {
                // Unselected swatches use the same padding, size, shape and colour parsing as the
                // selected one, so the grid keeps an even layout when the marker moves.
                val shape: Shape = RoundedCornerShape(size = 5.dp)
                val containerColor =
                    Color(android.graphics.Color.parseColor(utils.color_popup[index]))
                val modifier: Modifier =
                    Modifier
                        .padding(10.dp)
                        .size(
                            width = 90.dp,
                            height = 90.dp
                        )
                        .clickable(
                            onClick = {
                                if (darkmode.get()!!.value) {
                                    // In dark mode the theme, the status bar and the saved value
                                    // all stay unchanged; only this toast is shown.
                                    utils.ToastMessage(
                                        mainActivity,
                                        mainActivity.resources
                                            .getString(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode)
                                    )
                                } else {
                                    // Theme is updated first because the status-bar chain below
                                    // reads theme.value again. For example, picking #3B7A57 gives
                                    // R.color.theme2. Any hex value not listed in the chain falls
                                    // back to theme12 or theme11 when utils.APPTYPE is 1,
                                    // depending on whether utils.APPTHEME is 5, and to theme15
                                    // otherwise.
                                    theme.get()!!.value = utils.color_popup[index]
                                    // Status bar color that belongs to the chosen theme color
                                    themeStatusbar.get()!!.value = if (darkmode.get()!!.value) R.color.black else if (theme.get()!!.value == "#4083F2") R.color.theme1 else if (theme.get()!!.value == "#3B7A57") R.color.theme2 else if (theme.get()!!.value == "#90265E") R.color.theme3 else if (theme.get()!!.value == "#505050") R.color.theme4 else if (theme.get()!!.value == "#3C99BA") R.color.theme5 else if (theme.get()!!.value == "#8B777A") R.color.theme6 else if (theme.get()!!.value == "#6A33A4") R.color.theme7 else if (theme.get()!!.value == "#1B635F") R.color.theme8 else if (theme.get()!!.value == "#1B3C63") R.color.theme9 else if (theme.get()!!.value == "#CC006E") R.color.theme10 else if (theme.get()!!.value == "#7D8A00") R.color.theme13 else if (theme.get()!!.value == "#AA47BA") R.color.theme14 else if (utils.APPTYPE == 1) if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11 else R.color.theme15
                                    // Persists only the chosen hex string, under the utils.theme
                                    // key. The status-bar resource id is not stored here and is
                                    // only recomputed from the theme.
                                    utils.sharedHelper.putString(
                                        mainActivity,
                                        utils.theme,
                                        utils.color_popup[index]
                                    )
                                }
                            }
                        )
                Card(
                    modifier = modifier,
                    shape = shape,
                    backgroundColor = containerColor,
                    content = {},
                )
            }
        }
    }
}
