/*
 * Types words into the search screen and checks the results on each of its pages: all results, Old
 * Testament, New Testament, and the current book, named after the book stored under booknum_key.
 * The pages lie side by side, so counts use only shown nodes, and a result on another page counts
 * as zero. Results open in the reading screen, copy to the clipboard or, under another theme, form
 * a single list.
 */
package com.selriren.nivbible.audiobible

import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selriren.nivbible.audiobible.view.utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()

    @After fun freshStart() = freshProcess()

    private fun search(word: String) {
        app.openRoute("search")
        app.onNode(hasSetTextAction()).performTextInput(word)
    }

    private fun page(title: String) = app.onShownText(title).performClick()
    private fun shown(text: String) = app.onAllNodesWithText(text).filter(app.shown())
    /**
     * Taps the first shown button with that text, since several result rows can each carry Read
     * and Copy.
     */
    private fun first(action: String) = app.onAllNodesWithText(action).filter(app.shown())[0].performClick()

    @Test fun searchesAWordOnEachPage() {
        // Stores John as the current book, so the search offers a John page.
        utils.sharedHelper.putInt(context, utils.booknum_key, 43)
        search("light")
        shown("Genesis 1 : 3").assertCountEquals(1)
        page("Old Testament")
        shown("Genesis 1 : 3").assertCountEquals(1)
        page("New Testament")
        shown("John 3 : 19").assertCountEquals(1)
        shown("Genesis 1 : 3").assertCountEquals(0)
        page("John")
        shown("John 3 : 19").assertCountEquals(1)
    }

    @Test fun opensAResultInTheReadingScreen() {
        search("light")
        page("New Testament")
        first("Read")
        // Advances the main looper's clock by 600 ms, so that work posted with a delay before the
        // reading screen opens gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        app.onNodeWithText("John 3").assertExists()
        app.onNodeWithText("light is come into the world", substring = true).assertExists()
    }

    @Test fun copiesAResult() {
        search("light")
        first("Copy")
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        // The copied text is the reference, a blank line, then the verse.
        assertEquals("Genesis 1 : 3\n\nAnd God said, Let there be light: and there was light.", clip)
        app.waitForIdle()
        assertEquals("Copied successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test fun anEmptySearchSearchesNothing() {
        search("  ")
        app.onNodeWithText("Type a word to search the Bible.").assertExists()
        app.onAllNodesWithText("Read").assertCountEquals(0)
    }

    @Test fun theOtherThemesSearchIsAPlainList() {
        utils.APPTHEME = 4
        search("shepherd")
        app.onNodeWithText("Psalms 23 : 1").assertExists()
        app.onNodeWithText("Read").performClick()
        app.onNodeWithText("Psalms 23").assertExists()
    }
}
