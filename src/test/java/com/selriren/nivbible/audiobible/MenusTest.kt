/*
 * Tests the side menu and its Settings entries: navigation from an entry, the Books sheet, font,
 * dark mode, theme colour, text size and reset. Results are read from shared preferences through
 * utils.sharedHelper and the utils keys, so each test checks what is stored, not only what is
 * drawn. settingsMenu reaches an entry whether the menu is closed, open at the top level, or
 * already showing Settings.
 */
package com.selriren.nivbible.audiobible

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.AnnotatedString
import com.selriren.nivbible.audiobible.view.utils
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenusTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()
    private fun stored(key: String) = utils.sharedHelper.getString(context, key)

    @After fun freshStart() = freshProcess()

    // a Settings entry of the side menu, which stays open after the entries that only change a setting
    private fun settingsMenu(entry: String) {
        // fetchSemanticsNodes on all matches gives an empty list when no Menu button is present,
        // where onNode would fail.
        if (app.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty()) {
            app.onNodeWithContentDescription("Menu").performClick()
        }
        // Settings is tapped only when the wanted entry is not already shown.
        if (app.onAllNodesWithText(entry).filter(app.shown()).fetchSemanticsNodes().isEmpty()) app.onShownText("Settings").performClick()
        app.onShownText(entry).performClick()
    }

    /**
     * The index counts clickable nodes inside the dialog in tree order, so swatch(2) is the third,
     * which stores "#4083F2" below.
     */
    private fun swatch(index: Int) = app.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[index].performClick()

    @Test fun aSideMenuEntryOpensItsScreen() {
        app.openRoute("home/null /null /null /null")
        app.onNodeWithContentDescription("Menu").performClick()
        app.onShownText("Daily Verse").performClick()
        app.waitForIdle()
        assertEquals("daily_verse", utils.navControllerrs.currentDestination?.route)
    }

    @Test fun booksEntryOpensTheTestamentsBooksInTheSheet() {
        app.openRoute("home/19 /22 /Psalms /0")
        app.onNodeWithContentDescription("Menu").performClick()
        app.onShownText("Books").performClick()
        app.onShownText("New Testament").performClick()
        app.onShownText("John").performClick()
        app.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("3")))).performClick()
        app.onNodeWithText("John 3").assertExists()
    }

    @Test fun fontEntryOpensTheFontSheet() {
        app.openRoute("home/19 /22 /Psalms /0")
        settingsMenu("Font")
        app.onShownText("OpenSans").performClick()
        assertEquals("OpenSans", stored(utils.fontis))
    }

    @Test fun togglesDarkMode() {
        app.openRoute("home/null /null /null /null")
        settingsMenu("Dark mode")
        assertTrue(utils.sharedHelper.getBoolean(context, utils.dark))
        // A second toggle must store false again.
        settingsMenu("Dark mode")
        assertFalse(utils.sharedHelper.getBoolean(context, utils.dark))
    }

    @Test fun picksAThemeColourButNotInDarkMode() {
        app.openRoute("home/null /null /null /null")
        settingsMenu("Theme colours")
        swatch(2)
        assertEquals("#4083F2", stored(utils.theme))
        app.onNode(hasText("Close") and hasAnyAncestor(isDialog())).performClick()
        app.onNode(isDialog()).assertDoesNotExist()
        // Dark mode is turned on before the second pick. Swatch 0 is then refused, the stored
        // colour stays "#4083F2", and a toast explains why.
        settingsMenu("Dark mode")
        settingsMenu("Theme colours")
        swatch(0)
        assertEquals("#4083F2", stored(utils.theme))
        assertEquals("You can not change the theme colour in night mode", ShadowToast.getTextOfLatestToast())
    }

    @Test fun chosenFontAndTextSizeAreKeptAfterARestart() {
        // use closes the first launch, so the second reads the stored values afresh.
        app.openRoute("home/null /null /null /null").use {
            app.onNodeWithContentDescription("Settings").performClick()
            app.onNodeWithText("Font").performClick()
            app.onNodeWithText("OpenSans").performClick()
            app.onNodeWithText("Font Size").performClick()
            // Sets the first slider to 24 through its SetProgress semantics action.
            app.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].performSemanticsAction(SemanticsActions.SetProgress) { it(24f) }
        }
        app.openRoute("home/null /null /null /null")
        app.onNodeWithContentDescription("Settings").performClick()
        app.onNodeWithText("Font").performClick()
        app.onNodeWithText("Font Size").performClick()
        // The reopened slider must start at 24, read from its ProgressBarRangeInfo.
        assertEquals(24f, app.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current)
        assertEquals("OpenSans", stored(utils.fontis))
    }

    @Test fun resetRestoresTheDefaults() {
        // Non-default values are stored before the screen opens, so that Reset has something to
        // restore.
        utils.sharedHelper.putBoolean(context, utils.dark, true)
        utils.sharedHelper.putString(context, utils.theme, "#4083F2")
        utils.sharedHelper.putString(context, utils.fontis, "OpenSans")
        utils.sharedHelper.putString(context, "textsize", "24.0")
        app.openRoute("home/null /null /null /null")
        settingsMenu("Reset")
        assertFalse(utils.sharedHelper.getBoolean(context, utils.dark))
        // Reset stores the defaults as strings: theme "#043153", font "Euphemia" and text size
        // "18.0".
        assertEquals(listOf("#043153", "Euphemia", "18.0"), listOf(stored(utils.theme), stored(utils.fontis), stored("textsize")))
    }
}
