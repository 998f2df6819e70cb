/*
 * Flips the saved dark-mode preference each time it runs as a suspend callback, reloads it into
 * the shared Compose state, and then picks a status bar color resource to match. When dark mode is
 * on, the status bar is black. Otherwise the current theme hex string selects the color. Each
 * AtomicReference is read with !!, so all four holders must be filled before the callback runs.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class SideMenuDarkModeToggle(
    val darkmode: AtomicReference<MutableState<Boolean>?>,
    val mainActivity: MainActivity,
    val themeStatusbar: AtomicReference<MutableState<Int>?>,
    val theme: AtomicReference<MutableState<String>?>,
    val themefiveLazyRowstate: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    // Toggles dark mode, stores it and updates the status bar color to match the theme
    override suspend fun invoke(scope: CoroutineScope) {
        // The branch stores the opposite of the current value, so each call toggles the setting.
        if (!darkmode.get()!!.value) {
            utils.sharedHelper.putBoolean(
                mainActivity,
                utils.dark,
                true
            )
            // The state is read back from preferences rather than assigned directly, so the UI
            // shows what was actually stored.
            darkmode.get()!!.value =
                utils.sharedHelper.getBoolean(mainActivity, utils.dark)
            // A hex string not in the table falls to the else branch. That gives theme12 when
            // APPTYPE is 1 and APPTHEME is 5, theme11 for any other APPTHEME with APPTYPE 1, and
            // theme15 for any other APPTYPE.
            themeStatusbar.get()!!.value =
                if (darkmode.get()!!.value)
                    R.color.black
                else when(theme.get()!!.value){
                    "#4083F2"->R.color.theme1
                    "#3B7A57"->R.color.theme2
                    "#90265E"->R.color.theme3
                    "#505050"->R.color.theme4
                    "#3C99BA"->R.color.theme5
                    "#8B777A"->R.color.theme6
                    "#6A33A4"->R.color.theme7
                    "#1B635F"->R.color.theme8
                    "#1B3C63"->R.color.theme9
                    "#CC006E"->R.color.theme10
                    "#7D8A00"->R.color.theme13
                    "#AA47BA"->R.color.theme14;
                    else-> if(utils.APPTYPE==1) if(utils.APPTHEME==5) R.color.theme12 else R.color.theme11 else R.color.theme15
            }
        } else {
            utils.sharedHelper.putBoolean(
                mainActivity,
                utils.dark,
                false
            )
            darkmode.get()!!.value =
                utils.sharedHelper.getBoolean(mainActivity, utils.dark)
            // This mapping is a copy of the one in the other branch, so a change to either table
            // must be repeated here.
            themeStatusbar.get()!!.value =
                if (darkmode.get()!!.value)
                    R.color.black
                else when(theme.get()!!.value){
                    "#4083F2"->R.color.theme1
                    "#3B7A57"->R.color.theme2
                    "#90265E"->R.color.theme3
                    "#505050"->R.color.theme4
                    "#3C99BA"->R.color.theme5
                    "#8B777A"->R.color.theme6
                    "#6A33A4"->R.color.theme7
                    "#1B635F"->R.color.theme8
                    "#1B3C63"->R.color.theme9
                    "#CC006E"->R.color.theme10
                    "#7D8A00"->R.color.theme13
                    "#AA47BA"->R.color.theme14;
                    else-> if(utils.APPTYPE==1) if(utils.APPTHEME==5) R.color.theme12 else R.color.theme11 else R.color.theme15
                }
        }
            // This runs after either branch and suspends until the theme row has finished
            // animating to index 1.
            themefiveLazyRowstate.get()!!.animateScrollToItem(1)
    }
}
