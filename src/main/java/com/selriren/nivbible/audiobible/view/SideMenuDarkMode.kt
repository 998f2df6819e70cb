/*
 * Toggles dark mode from the side menu and recomputes the status bar colour in one suspend step.
 * The current flag is flipped and saved through utils.sharedHelper, then read back so the shared
 * Compose state matches what was stored. The status bar colour is black in dark mode; otherwise it
 * is chosen by matching the theme string against fixed hex values, with a fallback that depends on
 * utils.APPTYPE and utils.APPTHEME. Last, the themed lazy row is scrolled, which suspends, so the
 * block must run in a coroutine.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Each AtomicReference must hold a value by the time this runs, because every get() is followed by
 * !!, so an empty reference throws NullPointerException.
 */
internal class SideMenuDarkMode(
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val theme_statusbar: AtomicReference<MutableState<Int>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!darkmode.get()!!.value) {
            utils.sharedHelper.putBoolean(
                mainActivity, utils.dark,
                true
            )
            // Reading the value back, rather than assigning true directly, keeps the state equal
            // to the stored preference.
            darkmode.get()!!.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
            // Example: turning dark mode on makes the flag true, so the status bar becomes
            // R.color.black whatever the theme string is.
            theme_statusbar.get()!!.value = if (darkmode.get()!!.value) R.color.black
            else if (theme.get()!!.value == "#4083F2") R.color.theme1
            else if (theme.get()!!.value == "#3B7A57") R.color.theme2
            else if (theme.get()!!.value == "#90265E") R.color.theme3
            else if (theme.get()!!.value == "#505050") R.color.theme4
            else if (theme.get()!!.value == "#3C99BA") R.color.theme5
            else if (theme.get()!!.value == "#8B777A") R.color.theme6
            else if (theme.get()!!.value == "#6A33A4") R.color.theme7
            else if (theme.get()!!.value == "#1B635F") R.color.theme8
            else if (theme.get()!!.value == "#1B3C63") R.color.theme9
            else if (theme.get()!!.value == "#CC006E") R.color.theme10
            else if (theme.get()!!.value == "#7D8A00") R.color.theme13
            else if (theme.get()!!.value == "#AA47BA") R.color.theme14
            else if (utils.APPTYPE == 1) (if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11)
            else R.color.theme15
        } else {
            utils.sharedHelper.putBoolean(
                mainActivity, utils.dark,
                false
            )
            darkmode.get()!!.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
            // Example: turning dark mode off with theme "#3B7A57" gives R.color.theme2. An
            // unmatched theme gives R.color.theme12 when APPTYPE is 1 and APPTHEME is 5, and
            // R.color.theme15 when APPTYPE is not 1.
            theme_statusbar.get()!!.value = if (darkmode.get()!!.value) R.color.black
            else if (theme.get()!!.value == "#4083F2") R.color.theme1
            else if (theme.get()!!.value == "#3B7A57") R.color.theme2
            else if (theme.get()!!.value == "#90265E") R.color.theme3
            else if (theme.get()!!.value == "#505050") R.color.theme4
            else if (theme.get()!!.value == "#3C99BA") R.color.theme5
            else if (theme.get()!!.value == "#8B777A") R.color.theme6
            else if (theme.get()!!.value == "#6A33A4") R.color.theme7
            else if (theme.get()!!.value == "#1B635F") R.color.theme8
            else if (theme.get()!!.value == "#1B3C63") R.color.theme9
            else if (theme.get()!!.value == "#CC006E") R.color.theme10
            else if (theme.get()!!.value == "#7D8A00") R.color.theme13
            else if (theme.get()!!.value == "#AA47BA") R.color.theme14
            else if (utils.APPTYPE == 1) (if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11)
            else R.color.theme15
        }
        // Runs after either branch and waits for the animated scroll to item 1 to finish before
        // the coroutine returns.
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
    }
}
