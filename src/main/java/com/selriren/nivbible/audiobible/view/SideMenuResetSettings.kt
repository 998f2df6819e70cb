/*
 * Restores display settings to their defaults. Each value is first written to shared settings
 * through utils.sharedHelper and then read back into its Compose state, so the stored and shown
 * values match. Dark mode, theme colour, font name and family, text size, and letter and line
 * spacing are reset in turn. A status bar colour resource is then chosen from the theme, and the
 * row list is scrolled to index 1. Every AtomicReference is dereferenced with !!, so each one must
 * be set before invoke.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R

internal class SideMenuResetSettings(
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val fontName: AtomicReference<MutableState<String?>?>,
    private val fontFamily: AtomicReference<MutableState<FontFamily>?>,
    private val sliderPosition: AtomicReference<MutableState<Float>?>,
    private val fontSpacing: AtomicReference<MutableState<Float>?>,
    private val lineHeight: AtomicReference<MutableState<Float>?>,
    private val themeStatusBarColor: AtomicReference<MutableState<Int>?>,
    private val themeFiveLazyRowState: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Dark mode is written before it is read back, so the state shows the stored false, and
        // the status bar choice below takes the non-dark branch.
        utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
        darkmode.get()!!.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        // The default theme depends on flags: APPTYPE 1 with APPTHEME 5 gives "#043153", APPTYPE 1
        // otherwise "#3e54af", and any other APPTYPE "#009000".
        utils.sharedHelper.putString(
            mainActivity,
            utils.theme,
            if (utils.APPTYPE == 1) {
                if (utils.APPTHEME == 5) {
                    "#043153"
                } else {
                    "#3e54af"
                }
            } else {
                "#009000"
            }
        )
        // The !! holds because this key was written just above.
        theme.get()!!.value = utils.sharedHelper.getString(mainActivity, utils.theme)!!
        utils.sharedHelper.putString(mainActivity, utils.fontis, "Euphemia")
        fontName.get()!!.value = utils.sharedHelper.getString(mainActivity, utils.fontis)
        // The font name maps to a bundled font resource. Since the name was just reset to
        // "Euphemia", the first branch applies here; any name not listed falls to gillsansmedium.
        fontFamily.get()!!.value = when {
            fontName.get()!!.value == "Euphemia" -> FontFamily(Font(R.font.regular))
            fontName.get()!!.value == "Athelas" -> FontFamily(Font(R.font.athelasregular))
            fontName.get()!!.value == "PlayfairDisplay" -> FontFamily(Font(R.font.playfairdisplayregular))
            fontName.get()!!.value == "OpenSans" -> FontFamily(Font(R.font.opensans))
            fontName.get()!!.value == "AmericanTypewriter" -> FontFamily(Font(R.font.americantypewriterregular))
            fontName.get()!!.value == "FlamaSemicondensed" -> FontFamily(Font(R.font.flamasemicondensed))
            fontName.get()!!.value == "Kohinoordevanagar" -> FontFamily(Font(R.font.kohinoordevanagariregular))
            else -> FontFamily(Font(R.font.gillsansmedium))
        }
        // Sizes are stored as strings taken from the utils defaults and parsed back with toFloat
        // below, so a default that is not numeric would throw NumberFormatException.
        utils.sharedHelper.putString(
            mainActivity,
            "textsize",
            utils.textcontent.toString()
        )
        utils.sharedHelper.putString(
            mainActivity,
            "font_space",
            utils.letterlinespacing.toString()
        )
        // The "letterspace" key holds utils.lineHightspacing and is read into lineHeight below,
        // while "font_space" holds utils.letterlinespacing and feeds fontSpacing.
        utils.sharedHelper.putString(
            mainActivity,
            "letterspace",
            utils.lineHightspacing.toString()
        )
        // Reading through the same keys keeps the slider and spacing states equal to what was
        // stored.
        sliderPosition.get()!!.value =
            utils.sharedHelper.getString(mainActivity, "textsize")!!.toFloat()
        fontSpacing.get()!!.value =
            utils.sharedHelper.getString(mainActivity, "font_space")!!.toFloat()
        lineHeight.get()!!.value =
            utils.sharedHelper.getString(mainActivity, "letterspace")!!.toFloat()

        // Map the theme colour to its status bar colour resource
        themeStatusBarColor.get()!!.value = if (darkmode.get()!!.value) {
            // Known theme hex strings map to theme1–theme14. Any other theme falls back by flag:
            // APPTYPE 1 with APPTHEME 5 gives theme12, APPTYPE 1 otherwise gives theme11, and
            // other types give theme15. For example, the reset default "#043153" matches no listed
            // hex, so with APPTYPE 1 and APPTHEME 5 it yields theme12, and "#009000" yields
            // theme15.
            when {
                theme.get()!!.value == "#4083F2" -> R.color.theme1
                theme.get()!!.value == "#3B7A57" -> R.color.theme2
                theme.get()!!.value == "#90265E" -> R.color.theme3
                theme.get()!!.value == "#505050" -> R.color.theme4
                theme.get()!!.value == "#3C99BA" -> R.color.theme5
                theme.get()!!.value == "#8B777A" -> R.color.theme6
                theme.get()!!.value == "#6A33A4" -> R.color.theme7
                theme.get()!!.value == "#1B635F" -> R.color.theme8
                theme.get()!!.value == "#1B3C63" -> R.color.theme9
                theme.get()!!.value == "#CC006E" -> R.color.theme10
                theme.get()!!.value == "#7D8A00" -> R.color.theme13
                theme.get()!!.value == "#AA47BA" -> R.color.theme14
                utils.APPTYPE == 1 -> {
                    if (utils.APPTHEME == 5) {
                        R.color.theme12
                    } else {
                        R.color.theme11
                    }
                }

                else -> R.color.theme15
            }
        } else {
            // This is the same table as the dark branch; with darkmode just reset to false, this
            // branch is the one taken.
            when {
                theme.get()!!.value == "#4083F2" -> R.color.theme1
                theme.get()!!.value == "#3B7A57" -> R.color.theme2
                theme.get()!!.value == "#90265E" -> R.color.theme3
                theme.get()!!.value == "#505050" -> R.color.theme4
                theme.get()!!.value == "#3C99BA" -> R.color.theme5
                theme.get()!!.value == "#8B777A" -> R.color.theme6
                theme.get()!!.value == "#6A33A4" -> R.color.theme7
                theme.get()!!.value == "#1B635F" -> R.color.theme8
                theme.get()!!.value == "#1B3C63" -> R.color.theme9
                theme.get()!!.value == "#CC006E" -> R.color.theme10
                theme.get()!!.value == "#7D8A00" -> R.color.theme13
                theme.get()!!.value == "#AA47BA" -> R.color.theme14
                utils.APPTYPE == 1 -> {
                    if (utils.APPTHEME == 5) {
                        R.color.theme12
                    } else {
                        R.color.theme11
                    }
                }

                else -> R.color.theme15
            }
        }


        // The scroll runs last and suspends until its animation ends, after every state has been
        // updated.
        themeFiveLazyRowState.get()!!.animateScrollToItem(1)
    }
}
