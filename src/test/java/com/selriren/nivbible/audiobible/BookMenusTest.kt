/*
 * Checks the two book grids, at the routes menu and hambarMenuScreen, and the path from a book
 * cell through a chapter dialog to its text. A mark-as-read row or a banner is written straight to
 * the database before a route opens, so the screens must show what is stored. A cell is found by
 * matching several texts on one node. The grid is found as the node carrying collection info, so
 * that it can be scrolled.
 */
package com.selriren.nivbible.audiobible

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selriren.nivbible.audiobible.Entity.roomEntity.MarkAsReadEntity
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.model.homebannerData
import com.selriren.nivbible.audiobible.repository.MarkRep
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookMenusTest {
    @get:Rule val app = createEmptyComposeRule()
    private val db get() = bibleDatabase.getInstance(RuntimeEnvironment.getApplication())

    @After fun freshStart() = freshProcess()

    /**
     * Any node with CollectionInfo semantics matches, so this assumes only one such node is on
     * screen.
     */
    private fun grid() = app.onNode(SemanticsMatcher("the books") { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null })
    /**
     * Joins one hasText matcher per text with and. For example, cell("1", "2%", "50") needs a
     * single node showing all three texts. With no texts, reduce throws.
     */
    private fun cell(vararg texts: String) = texts.map { hasText(it) }.reduce { a, b -> a and b }

    @Test fun bothGridsListTheBooksWithCountsAndProgress() {
        // One chapter read out of book 1's 50 makes its cell show 2%. Books that have no rows,
        // such as 66 and 27 below, show 0%.
        MarkRep(db.markdao()).insertIntoMark(MarkAsReadEntity(1, 0, 1))
        // use closes the first screen before the second route opens.
        app.openRoute("menu").use {
            app.onNode(cell("1", "2%", "50")).assertExists()
            grid().performScrollToNode(cell("66", "0%", "22"))
        }
        app.openRoute("hambarMenuScreen")
        app.onNode(cell("1", "2%", "50")).assertExists()
        grid().performScrollToNode(cell("27", "0%", "22"))
    }

    @Test fun pickingABookAndAChapterOpensIt() {
        app.openRoute("hambarMenuScreen")
        grid().performScrollToNode(cell("4", "0%", "21"))
        app.onNode(cell("4", "0%", "21")).performClick()
        // Matching only inside a dialog keeps the chapter 3 button apart from any other node with
        // the text 3.
        app.onNode(hasText("3") and hasAnyAncestor(isDialog())).performClick()
        app.onNodeWithText("John 3").assertExists()
        app.onNodeWithText("named Nicodemus", substring = true).assertExists()
    }

    @Test fun aStoredBannerIsShown() {
        app.openRoute("hambarMenuScreen")
        app.onNodeWithContentDescription("Banner").assertDoesNotExist()
        // The banner expires 86,400,000 ms, one day, after now. The route is opened again below
        // because the first screen was built while no banner was stored.
        db.bannerdao().insertBanner(homebannerData("easter", System.currentTimeMillis() + 86_400_000, "0", "5", 1, "http://localhost/easter.png"))
        app.openRoute("hambarMenuScreen")
        app.onNodeWithContentDescription("Banner").assertExists()
    }
}
