/*
 * Holds process-wide state and helpers that the screens share. sharedHelper reads and writes one
 * private preferences file, with fixed defaults for missing keys. The companion holds app and
 * theme flags, settings keys, text and image sizes, colour lists, mutable flags, and references to
 * the activity, navigation and player. Screens hand values to each other through the companion,
 * such as myLibrary reading myLibraryFav_Screen. It also offers a tablet check, a short toast and
 * a sign-in check.
 */
package com.selriren.nivbible.audiobible.view

import android.content.Context
import android.content.res.Configuration
import android.widget.Toast

import androidx.compose.ui.graphics.Color
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity

class utils {
    object sharedHelper {
        /**
         * Every accessor goes through the one "nivbible" preferences file.
         */
        private fun prefs(context: Context) = context.getSharedPreferences("nivbible", Context.MODE_PRIVATE)

        fun getString(context: Context, key: String): String? {
            // A missing key gives null.
            return prefs(context).getString(key, null)
        }

        fun putString(context: Context, key: String, value: String?) {
            // apply() writes in the background. A null value removes the key, as SharedPreferences
            // does for putString.
            prefs(context).edit().putString(key, value).apply()
        }

        fun getInt(context: Context, key: String): Int {
            // A missing key gives 0, the same as a stored 0.
            return prefs(context).getInt(key, 0)
        }

        fun putInt(context: Context, key: String, value: Int) {
            prefs(context).edit().putInt(key, value).apply()
        }

        fun getBoolean(context: Context, key: String): Boolean {
            // A missing key gives false.
            return prefs(context).getBoolean(key, false)
        }

        fun putBoolean(context: Context, key: String, value: Boolean) {
            prefs(context).edit().putBoolean(key, value).apply()
        }
    }

    companion object {
        // 1 is the Bible app, 2 its Quran sibling; theme 5 has screens of its own
        var APPTYPE = 1
        var APPTHEME = 5

        // keys of the stored settings
        const val booknum_key = "booknum"
        const val chapternum = "chapternum"
        const val tts_currentverse = "tts_currentverse"
        const val hour = "hour"
        const val minities = "minities"
        const val dark = "dark"
        const val theme = "theme"
        const val fontis = "fontis"

        // text sizes and spacing (sp), and the size of image cells (dp)
        var default_fontSize = 16
        var fontsizefortoppar = 20
        var size25 = 25f
        var widthforimage = 160
        var heightforimage = 260
        var textcontent = 18f
        var letterlinespacing = 0f
        var lineHightspacing = 1.5f

        // the theme colours the reading screen offers
        val color_popup = listOf(
            "#043153", "#4083F2", "#3B7A57", "#90265E", "#505050", "#3C99BA", "#8B777A",
            "#6A33A4", "#1B635F", "#1B3C63", "#CC006E", "#7D8A00", "#AA47BA"
        )

        // backgrounds a text quote card cycles through
        val verseBackground = listOf(Color(0xFF043153), Color(0xFF3B7A57), Color(0xFF90265E), Color(0xFF6A33A4))

        class verse(val author: String, val title: String, val id: String, val text: String, val indeximage: Int)

        var ALERTCONTENT = ""
        var im = true
        var textqu = true
        private var res = true
        private var screenBackCondition = ""
        /**
         * Only setScreenBackHandler writes it. The menu screen sets "Menu" each time it composes.
         */
        var screenBackHandler = "Home"
            private set
        var libearyChapterNo = 0
        /**
         * The page myLibrary opens on. myLibrary reads it once and sets it back to 0.
         */
        var myLibraryFav_Screen = 0

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var navControllerrs: NavHostController
        var mainActivity: MainActivity? = null
        var exoPlayer: ExoPlayer? = null
        var playerView: PlayerView? = null

        fun setScreenBackCondition(condition: String) {
            screenBackCondition = condition
        }

        fun setScreenBackHandler(handler: String) {
            screenBackHandler = handler
        }

        fun setRes(value: Boolean) {
            res = value
        }

        fun getActivity(): MainActivity? {
            return mainActivity
        }

        fun isTabDevice(context: Context): Boolean {
            // The masked size class is SMALL, NORMAL, LARGE or XLARGE, in rising order. Only LARGE
            // and XLARGE count as tablets.
            return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        fun ToastMessage(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        // a user is signed in once the sign-in stored its user id
        fun checkLoginFromSharedPref(context: Context): Boolean {
            return !sharedHelper.getString(context, "user_id").isNullOrEmpty()
        }
    }
}
