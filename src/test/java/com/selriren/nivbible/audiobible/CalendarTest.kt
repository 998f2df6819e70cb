/*
 * Exercises the calendar screen: adding, editing and deleting a note on day 15 of the current
 * month, and the festival list fetched from StubServer. StubServer is started at the api_base_url
 * address before each test. Notes are read back through a calendar_note_viewModel keyed by day,
 * English month name and year, all computed from the device clock.
 */
package com.selriren.nivbible.audiobible

import android.content.Intent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.unit.dp
import com.selriren.nivbible.audiobible.viewModel.calendar_note_viewModel
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is the full English month name, the form getnote and check_note take as their month
     * key.
     */
    private val month = SimpleDateFormat("MMMM", Locale.ENGLISH).format(Calendar.getInstance().time)
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * It is a getter, so each use builds a new view model that reads from storage instead of
     * holding earlier results.
     */
    private val notes get() = calendar_note_viewModel(context)

    @Before fun startStub() = StubServer.start(context.getString(R.string.api_base_url))
    @After fun freshStart() = freshProcess()

    private fun dialogText(text: String) = app.onNode(hasText(text) and hasAnyAncestor(isDialog()))
    /**
     * Dialog text fields in tree order. noteDay15 takes the first as the title and the second as
     * the note text.
     */
    private fun fields() = app.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))

    // day 15 of the month shown, with a note of that title and text
    private fun noteDay15(title: String, text: String) {
        // Needs a clickable node whose text is exactly 15. Every month has a day 15.
        app.onNode(hasText("15") and hasClickAction()).performClick()
        fields()[0].performTextReplacement(title)
        fields()[1].performTextReplacement(text)
        dialogText("Save Changes").performClick()
    }

    @Test fun aNoteAddedToADayMarksIt() {
        app.openRoute("CalendarScreen")
        noteDay15("Baptism", "At the river")
        // The bullet on the day 15 cell marks a stored note. waitForNodes lets the screen catch up
        // after the save.
        app.waitForNodes(hasText("15") and hasText("•"))
        assertEquals("At the river", notes.getnote(15, month, year))
    }

    @Test fun aNoteIsEdited() {
        app.openRoute("CalendarScreen")
        noteDay15("Baptism", "At the river")
        // Saving again on a day that already has a note replaces it, since getnote then returns
        // only the newer text.
        noteDay15("Baptism", "At the Jordan")
        assertEquals("At the Jordan", notes.getnote(15, month, year))
    }

    @Test fun aNoteIsDeleted() {
        app.openRoute("CalendarScreen")
        noteDay15("Baptism", "At the river")
        app.onNode(hasText("15") and hasClickAction()).performClick()
        dialogText("Delete").performClick()
        assertFalse(notes.check_note(15, month, year))
        app.waitForNodes(hasText("15") and hasText("•"), present = false)
    }

    @Test fun theMonthsFestivalsAreFetchedOnceAndListed() {
        // festivalYears holds one entry per request for a year. Counting before the screen opens
        // keeps requests from earlier tests out of the comparison.
        val asked = StubServer.festivalYears.count { it == year }
        // Festival rows show dates that begin with the year followed by a dash.
        val listed = { app.onAllNodesWithText("$year-", substring = true).fetchSemanticsNodes().isNotEmpty() }
        app.openRoute("CalendarScreen").use { app.waitForAnswer(listed) }
        app.openRoute("CalendarScreen")
        assertTrue(listed())
        // Two openings raise the count by one, so the second opening lists the festivals without
        // asking the server again.
        assertEquals(asked + 1, StubServer.festivalYears.count { it == year })
    }

    @Test fun aFestivalRowShowsItsDateAndReadOpensIt() {
        app.openRoute("CalendarScreen")
        app.waitForAnswer { app.onAllNodesWithText("Read").fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithText("$year-", substring = true)[0].assertWidthIsAtLeast(1.dp)
        app.onAllNodesWithText("Read")[0].performClick()
        app.onNode(isDialog()).assertExists()
    }

    @Test fun aFestivalIsShared() {
        app.openRoute("CalendarScreen")
        app.waitForAnswer { app.onAllNodesWithText("Share").fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithText("Share").performClick()
        // Share goes through a chooser, so the shared text sits in the Intent carried as
        // EXTRA_INTENT.
        val shared = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("($year-"))
    }
}
