/*
 * Handles a tap on swatch index: in night mode only a toast appears; otherwise the theme state
 * takes color_popup[index], which is also saved to preferences under utils.theme.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.MutableState

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R

import java.util.concurrent.atomic.AtomicReference

// A tap on the swatch of the current theme colour keeps it, and stores it again
internal class CurrentThemeColourClick(
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val theme: AtomicReference<MutableState<String>?>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Both references must hold a state before a tap, or the non-null assertion throws; index
        // must lie within color_popup.
        if (darkmode.get()!!.value) {
            utils.ToastMessage(
                mainActivity,
                mainActivity.resources.getString(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode)
            )
        } else {
            theme.get()!!.value = utils.color_popup[index]
            utils.sharedHelper.putString(mainActivity, utils.theme, utils.color_popup[index])
        }
    }
}
