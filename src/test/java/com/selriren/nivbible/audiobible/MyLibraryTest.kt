/*
 * Drives the My Library screen under Robolectric. Bookmarks, notes and highlights are made either
 * through the reading screen or directly through their view models, then looked for on the
 * matching library page. Each test starts the app with openRoute and ends with freshProcess, so
 * rows written to the database do not carry into the next test. Stored positions pair a one-based
 * book with a zero-based chapter and verse, so (43, 2, 15) is listed as John 3 : 16.
 */
package com.selriren.nivbible.audiobible

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selriren.nivbible.audiobible.Entity.roomEntity.NoteEntity
import com.selriren.nivbible.audiobible.Entity.roomEntity.copyverse_entity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.Note_viewModel
import com.selriren.nivbible.audiobible.viewModel.copyverse_viewmodel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyLibraryTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()

    @After fun freshStart() = freshProcess()

    /**
     * Navigates on the UI thread, as NavController expects, then taps the page tab; onShownText
     * picks the single tab on screen out of any nodes with the same text.
     */
    private fun library(page: String) {
        app.runOnUiThread { utils.navControllerrs.navigate("mylib") }
        app.onShownText(page).performClick()
    }

    @Test fun aBookmarkMadeOnTheReadingScreenIsListedAndOpensItsVerse() {
        app.openRoute("home/19 /22 /Psalms /0")
        app.onNodeWithText("green pastures", substring = true).performClick()
        app.onNodeWithText("Bookmark").performClick()
        library("Bookmarks")
        // The list comes from the database's LiveData, so the row is awaited rather than asserted
        // at once.
        app.waitForNodes(hasText("Psalms 23 : 2"))
        app.onShownText("Psalms 23 : 2").performClick()
        app.onNodeWithText("Psalms 23").assertExists()
    }

    @Test fun aNoteIsListedWithItsTextAndCanBeDeleted() {
        Note_viewModel(context).InsertNote(NoteEntity(43, 2, 15, "Whosoever", 1))
        app.openRoute("home/null /null /null /null")
        library("Notes")
        app.waitForNodes(hasText("John 3 : 16"))
        app.onShownText("Whosoever").assertExists()
        // Deleting takes two taps, Remove then Delete. The row's absence is awaited, and
        // NoteChecker then confirms that the database no longer holds the note.
        app.onShownText("Remove").performClick()
        app.onShownText("Delete").performClick()
        app.waitForNodes(hasText("John 3 : 16"), present = false)
        assertFalse(Note_viewModel(context).NoteChecker(43, 2, 15))
    }

    @Test fun aHighlightIsListed() {
        copyverse_viewmodel(context).insertdata(copyverse_entity(1, 0, 2, "#FFF59D"))
        app.openRoute("home/null /null /null /null")
        library("Highlights")
        app.waitForNodes(hasText("Genesis 1 : 3"))
        app.onShownText("Let there be light", substring = true).assertExists()
    }

    @Test fun myLibraryFavScreenOpensTheMatchingPage() {
        // Set before the app starts: the test expects the value 5 to open the page of favourite
        // wallpapers, which is empty here.
        utils.myLibraryFav_Screen = 5
        app.openRoute("mylib")
        app.onShownText("No favourite wallpapers yet.").assertExists()
    }
}
