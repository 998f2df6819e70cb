/*
 * Exercises the reading screen through routes of the form home/<book> /<chapter> /<bookName>
 * /<verse>. The book is one-based while chapter and verse are zero-based, so 19 /22 is Psalms 23
 * and verse 0 is its first verse. A route of null segments opens Genesis 1. Verse actions are
 * reached by tapping a verse, and what they write is checked through the view models' queries.
 */
package com.selriren.nivbible.audiobible

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selriren.nivbible.audiobible.viewModel.Bookmark_viewModel
import com.selriren.nivbible.audiobible.viewModel.Note_viewModel
import com.selriren.nivbible.audiobible.viewModel.copyverse_viewmodel
import com.selriren.nivbible.audiobible.view.utils
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReadingScreenTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()

    @After fun freshStart() = freshProcess()

    private fun tapVerse(text: String) = app.onNodeWithText(text, substring = true).performClick()
    /**
     * Finds a lazy list by the row count its collection info reports, which tells the chapter list
     * and the sheet's book list apart; onNode fails if no list, or more than one, has that count.
     */
    private fun list(rows: Int) = app.onNode(SemanticsMatcher("a list of $rows") { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount == rows })

    @Test fun opensAChapterByRouteAndReadsItsVerses() {
        app.openRoute("home/19 /22 /Psalms /0")
        app.onNodeWithText("Psalms 23").assertExists()
        app.onNode(hasText("1") and hasText("The LORD is my shepherd; I shall not want.")).assertExists()
        // Opening the chapter also stores its book and chapter in shared preferences.
        assertEquals(19, utils.sharedHelper.getInt(context, utils.booknum_key))
        assertEquals(22, utils.sharedHelper.getInt(context, utils.chapternum))
    }

    @Test fun firstStartShowsTheFirstChapterAndPicksAnotherFromTheSheet() {
        app.openRoute("home/null /null /null /null")
        app.onNodeWithText("Genesis 1").performClick()
        app.onShownText("New Testament").performClick()
        // The sheet's New Testament list has 27 rows, one per book. Scrolling brings a later row
        // into the lazy list before it can be tapped.
        list(27).performScrollToNode(hasText("1 Corinthians"))
        app.onNodeWithText("1 Corinthians").performClick()
        app.onNodeWithText("13").performClick()
        app.onNodeWithText("1 Corinthians 13").assertExists()
        app.onNodeWithText("Charity suffereth long", substring = true).assertExists()
    }

    @Test fun bookmarksAVerse() {
        app.openRoute("home/43 /2 /John /15")
        tapVerse("For God so loved the world")
        app.onNodeWithText("Bookmark").performClick()
        assertTrue(Bookmark_viewModel(context).BookmarkChecker(43, 2, 15))
        app.onNodeWithText("Remove bookmark").assertExists()
    }

    @Test fun addsThenEditsANote() {
        app.openRoute("home/19 /22 /Psalms /0")
        tapVerse("I shall not want")
        app.onNodeWithText("Note").performClick()
        // Filters to the text field on screen only, since hidden sheets keep their own fields
        // composed below the screen.
        app.onAllNodes(hasSetTextAction()).filterToOne(app.shown()).performTextInput("Comfort")
        app.onNodeWithText("Save Changes").performClick()
        app.waitForNodes(hasText("Comfort"))
        app.onNodeWithText("Note").performClick()
        app.onAllNodes(hasSetTextAction()).filterToOne(app.shown()).performTextReplacement("Peace")
        app.onNodeWithText("Save Changes").performClick()
        assertEquals("Peace", Note_viewModel(context).getNote(19, 22, 0))
    }

    @Test fun highlightsAVerse() {
        app.openRoute("home/19 /22 /Psalms /0")
        tapVerse("green pastures")
        app.onNodeWithText("Highlight").performClick()
        app.onNodeWithText("#FFF59D").performClick()
        assertEquals("#FFF59D", copyverse_viewmodel(context).checkcolor(19, 22, 1))
    }

    @Test fun markingAChapterReadChangesTheBooksProgress() {
        app.openRoute("home/1 /0 /Genesis /0")
        list(32).performScrollToNode(hasText("Mark as read"))
        app.onNodeWithText("Mark as read").performClick()
        app.onNodeWithText("Genesis 1").performClick()
        // One of Genesis's 50 chapters read shows as 2% in the book sheet; the row is awaited
        // because progress is read back from the database.
        app.waitForNodes(hasText("Genesis") and hasText("2%"))
        // performScrollToNode fails when no node matches, so this asserts that the button now
        // reads Mark as unread.
        list(32).performScrollToNode(hasText("Mark as unread"))
    }

    @Test fun aChapterMissingFromTheDataShowsTheNotice() {
        app.openRoute("home/2 /0 /Exodus /0")
        app.onNodeWithText("This chapter is not available yet.").assertExists()
    }
}
