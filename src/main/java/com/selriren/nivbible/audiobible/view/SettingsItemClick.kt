/*
 * Handles a tap on one row of a settings list, choosing the action by the row index it was built
 * with. The object is itself a no-argument function, so it can be passed wherever a click callback
 * is expected, and each call runs only the branch for its index. Several branches write a
 * preference through utils.sharedHelper and then read it back into the Compose state they hold, so
 * the screen state follows what was stored. Other branches set a flag, launch a sheet change,
 * navigate with the NavController or start an external activity. An index outside 0 to 8 does
 * nothing.
 */
package com.selriren.nivbible.audiobible.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.navigation.Screen
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click handler for the settings row at [index].
internal class SettingsItemClick(
    private val index: Int,
    private val intent: Intent,
    private val darkmode: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val theme_statusbar: MutableState<Int>,
    private val theme: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val themeopen: MutableState<Boolean>,
    private val houre: AtomicReference<MutableState<Int>?>,
    private val minites: AtomicReference<MutableState<Int>?>,
    private val timstramp: AtomicReference<MutableState<Long>?>,
    private val share_pref_valueis: MutableState<String?>,
    private val fonterFamily: MutableState<FontFamily>,
    private val sliderPosition: MutableState<Float>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val navController: NavController,
    private val rate_us: AtomicReference<MutableState<Boolean>?>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val modalBottomSheetStateFont: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        when(index){
            0 -> {
                // The extra gets the dark-mode value from before the toggle, because it is written
                // before darkmode changes below.
                intent.putExtra("darkmode",darkmode.value)
                // Toggles dark mode: when it is off, true is stored here; when it is on, the else
                // branch stores false.
                if (!darkmode.value){

                    utils.sharedHelper.putBoolean(mainActivity,utils.dark,true)
                    // darkmode is refreshed from preferences rather than assigned directly, so it
                    // holds whatever the store returns.
                    darkmode.value = utils.sharedHelper.getBoolean(mainActivity,utils.dark)
                    // Status bar color is black in dark mode; otherwise the theme string is
                    // compared with twelve fixed hex strings, each mapped to its own color
                    // resource.
                    theme_statusbar.value = if (darkmode.value) {
                        R.color.black } else {
                        // An unmatched theme falls back by build flags: APPTYPE 1 with APPTHEME 5
                        // gives theme12, APPTYPE 1 with any other APPTHEME gives theme11, and any
                        // other APPTYPE gives theme15. For example, "#123456" with APPTYPE 2
                        // yields theme15.
                        when (theme.value) {
                            "#4083F2" -> R.color.theme1
                            "#3B7A57" -> R.color.theme2
                            "#90265E" -> R.color.theme3
                            "#505050" -> R.color.theme4
                            "#3C99BA" -> R.color.theme5
                            "#8B777A" -> R.color.theme6
                            "#6A33A4" -> R.color.theme7
                            "#1B635F" -> R.color.theme8
                            "#1B3C63" -> R.color.theme9
                            "#CC006E" -> R.color.theme10
                            "#7D8A00" -> R.color.theme13
                            "#AA47BA" -> R.color.theme14
                            else -> if (utils.APPTYPE == 1){
                                if (utils.APPTHEME == 5){
                                    R.color.theme12
                                }else{
                                    R.color.theme11
                                }
                            } else {R.color.theme15}
                        }
                    }

                }else{
                    // Turning dark mode off uses the same store-then-read-back step, with false.
                    utils.sharedHelper.putBoolean(mainActivity,utils.dark,false)
                    darkmode.value = utils.sharedHelper.getBoolean(mainActivity,utils.dark)
                    theme_statusbar.value = if (darkmode.value) {
                        R.color.black } else {
                        // Same mapping as the branch above, written as a when without a subject;
                        // the APPTYPE checks are reached only after none of the twelve strings
                        // matched.
                        when{
                            theme.value == "#4083F2" -> R.color.theme1
                            theme.value == "#3B7A57" -> R.color.theme2
                            theme.value == "#90265E" -> R.color.theme3
                            theme.value == "#505050" -> R.color.theme4
                            theme.value == "#3C99BA" -> R.color.theme5
                            theme.value == "#8B777A" -> R.color.theme6
                            theme.value == "#6A33A4" -> R.color.theme7
                            theme.value == "#1B635F" -> R.color.theme8
                            theme.value == "#1B3C63" -> R.color.theme9
                            theme.value == "#CC006E" -> R.color.theme10
                            theme.value == "#7D8A00" -> R.color.theme13
                            theme.value == "#AA47BA" -> R.color.theme14
                            utils.APPTYPE == 1 -> {
                                if (utils.APPTHEME == 5){
                                    R.color.theme12
                                } else{
                                    R.color.theme11
                                }
                            }
                            else -> R.color.theme15
                        }
                    }

                }
            }
            1 -> {
                // launch runs SettingsSheetToFontSheet as a suspend block in coroutineScope, built
                // with both sheet states, so it needs a coroutine rather than a plain call.
                coroutineScope.launch(
                    block = SettingsSheetToFontSheet(modalBottomSheetState, modalBottomSheetStateFont)
                )
            }
            2 -> {
                // Only sets the flag; the code that reads themeopen reacts to it.
                themeopen.value = true
            }
            3 -> {
                // Precondition: houre, minites and timstramp must already hold states, since
                // get()!! throws NullPointerException on a null reference. The saved hour and
                // minute are loaded into the states before NotfiicationTime is called with them.
                houre.get()!!.value = utils.sharedHelper.getInt(mainActivity,utils.hour)
                minites.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.minities)
                NotfiicationTime(mainActivity,houre.get()!!,minites.get()!!,timstramp.get()!!)
            }
            4 -> {
                // Resets to defaults: dark mode off, a theme string chosen by build flags, font
                // name Euphemia, and text size and spacing from utils values.
                utils.sharedHelper.putBoolean(mainActivity,utils.dark,false)
                darkmode.value = utils.sharedHelper.getBoolean(mainActivity,utils.dark)
                utils.sharedHelper.putString(mainActivity, utils.theme, if (utils.APPTYPE == 1) {
                    if (utils.APPTHEME == 5) {
                        "#043153"
                    }else{
                        "#3e54af"
                    }
                } else {
                    "#009000"
                })
                // The !! expects the string just written to read back as non-null; a null throws
                // here.
                theme.value = utils.sharedHelper.getString(mainActivity,utils.theme)!!
                utils.sharedHelper.putString(mainActivity, utils.fontis, "Euphemia")
                share_pref_valueis.value = utils.sharedHelper.getString(mainActivity,utils.fontis)
                // Maps the stored font name to a FontFamily. After this reset the name is
                // Euphemia, so R.font.regular is chosen; any name not listed gets
                // R.font.gillsansmedium.
                fonterFamily.value = when(share_pref_valueis.value){
                    "Athelas" -> FontFamily(Font(R.font.athelasregular))
                    "PlayfairDisplay" -> FontFamily(Font(R.font.playfairdisplayregular))
                    "OpenSans" -> FontFamily(Font(R.font.opensans))
                    "AmericanTypewriter" -> FontFamily(Font(R.font.americantypewriterregular))
                    "FlamaSemicondensed" -> FontFamily(Font(R.font.flamasemicondensed))
                    "Kohinoordevanagar" -> FontFamily(Font(R.font.kohinoordevanagariregular))
                    "Euphemia" -> FontFamily(Font(R.font.regular))
                    else -> FontFamily(Font(R.font.gillsansmedium))

                }
                // Sizes are stored as strings and parsed back with toFloat below, so each utils
                // value's toString must be a parseable number; a value of 18.0 round-trips as
                // 18.0f, while a missing key makes the !! throw.
                utils.sharedHelper.putString(mainActivity,"textsize" , utils.textcontent.toString())
                utils.sharedHelper.putString(mainActivity,"font_space" , utils.letterlinespacing.toString())
                utils.sharedHelper.putString(mainActivity,"letterspace" , utils.lineHightspacing.toString())
                sliderPosition.value = utils.sharedHelper.getString(mainActivity,"textsize")!!.toFloat()
                fontSpacing.value = utils.sharedHelper.getString(mainActivity,"font_space")!!.toFloat()
                lineheight.value = utils.sharedHelper.getString(mainActivity,"letterspace")!!.toFloat()
                // Both branches of this if hold the same theme mapping, so the result depends only
                // on theme.value and the build flags. Every reset string above is absent from the
                // twelve listed ones, so the fallback runs: APPTYPE 1 with APPTHEME 5 stores
                // "#043153" and ends at theme12.
                theme_statusbar.value = if (darkmode.value) {
                    when(theme.value){
                        "#4083F2" -> R.color.theme1
                        "#3B7A57" -> R.color.theme2
                        "#90265E" -> R.color.theme3
                        "#505050" -> R.color.theme4
                        "#3C99BA" -> R.color.theme5
                        "#8B777A" -> R.color.theme6
                        "#6A33A4" -> R.color.theme7
                        "#1B635F" -> R.color.theme8
                        "#1B3C63" -> R.color.theme9
                        "#CC006E" -> R.color.theme10
                        "#7D8A00" -> R.color.theme13
                        "#AA47BA" -> R.color.theme14
                        else -> if (utils.APPTYPE == 1){
                            if (utils.APPTHEME == 5){
                                R.color.theme12
                            }else{
                                R.color.theme11
                            }
                        } else {R.color.theme15}
                    }

                } else {
                    when(theme.value){
                        "#4083F2" -> R.color.theme1
                        "#3B7A57" -> R.color.theme2
                        "#90265E" -> R.color.theme3
                        "#505050" -> R.color.theme4
                        "#3C99BA" -> R.color.theme5
                        "#8B777A" -> R.color.theme6
                        "#6A33A4" -> R.color.theme7
                        "#1B635F" -> R.color.theme8
                        "#1B3C63" -> R.color.theme9
                        "#CC006E" -> R.color.theme10
                        "#7D8A00" -> R.color.theme13
                        "#AA47BA" -> R.color.theme14
                        else -> if (utils.APPTYPE == 1){
                            if (utils.APPTHEME == 5){
                                R.color.theme12
                            }else{
                                R.color.theme11
                            }
                        } else {R.color.theme15}
                    }

                }


            }
            5 -> {
                // The feedback screen opens only when checkForInternet reports a connection, using
                // Screen.feedback.route with "/bottomSheet" appended; otherwise a toast shows the
                // localized connection message.
                if (checkForInternet(mainActivity)){
                    navController.navigate(Screen.feedback.route+"/bottomSheet")
                }else{
                    utils.ToastMessage(mainActivity ,mainActivity.resources.getString(R.string.Please_check_your_internet_Connection))
                }

            }
            6 -> {
                // Precondition: rate_us must already hold a state, or get()!! throws; setting it
                // to true is the whole action for this row.
                rate_us.get()!!.value = true
            }
            7 -> {
                // Navigates with no arguments and no connectivity check, unlike the feedback row.
                navController.navigate(Screen.AboutUs.route)
            }
            8 -> {
                // The store link is chosen by build flags: with APPTYPE 1, APPTHEME 2, 4 and 5 are
                // listed and any other value takes the default link; any other APPTYPE uses one
                // fixed link. APPTHEME 4 and 5 give the same link.
                val applink = if (utils.APPTYPE == 1){
                    when(utils.APPTHEME){
                        2 -> "https://play.google.com/store/apps/developer?id=Sample+Studio"
                        4 -> "https://play.google.com/store/apps/developer?id=Example+Developer"
                        5 -> "https://play.google.com/store/apps/developer?id=Example+Developer"
                        else -> "https://play.google.com/store/apps/developer?id=Example+Publisher"
                    }
                } else{
                    "https://play.google.com/store/apps/developer?id=Example+Developer"
                }
                try {
                    // Opens the link with ACTION_VIEW; if no activity can handle it, a chooser for
                    // the same kind of intent is started with a null title. An exception thrown by
                    // that second start is not caught here.
                    mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(applink)))
                } catch (e: ActivityNotFoundException) {
                    mainActivity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW,Uri.parse(applink)), null))
                }

            }
        }
    }
}
