/*
 * Tests the video screens against the stub server: categories and their videos load, grid and list
 * layouts switch, and videos play and move into and out of favourites. Playback is checked on the
 * shared utils.exoPlayer, whose current item must point at the stub's clip and whose state must
 * have left idle. The layout flag selecte is global, so each test resets it alongside
 * freshProcess.
 */
package com.selriren.nivbible.audiobible

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.media3.common.Player
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.repository.Video_Reprosity
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.view.video.selecte
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class VideosTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Defined as a getter, not a stored value: freshProcess closes the database and clears its
     * singleton, so each read builds the repository on the current instance.
     */
    private val favourites get() = Video_Reprosity(bibleDatabase.getInstance(context).videodao())

    @Before fun startStub() = StubServer.start(context.getString(R.string.api_base_url))
    @After fun freshStart() {
        selecte = false
        freshProcess()
    }

    private fun waitFor(text: String) = app.waitForAnswer { app.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    // whether the two videos stand side by side
    private fun sideBySide() = app.onNodeWithText("psalm23").fetchSemanticsNode().boundsInRoot.top ==
        app.onNodeWithText("psalm46").fetchSemanticsNode().boundsInRoot.top

    // the player plays the stub's clip of that video
    private fun assertPlaying(video: String) {
        // Lets the tap's effects settle, then reads the player on the UI thread, where ExoPlayer
        // is meant to be called.
        app.waitForIdle()
        app.runOnUiThread { assertPlayerPlays(video) }
    }

    private fun assertPlayerPlays(video: String) {
        val player = utils.exoPlayer!!
        // localhost:8089/media/<video>.wav is where the stub serves each clip; any state other
        // than STATE_IDLE means the player was prepared.
        assertEquals("http://localhost:8089/media/$video.wav", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertNotEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test fun theCategoriesAndACategorysVideosLoad() {
        app.openRoute("videocategory")
        waitFor("Psalms")
        // Loading the categories stores the id "31" under videocatid.
        assertEquals("31", utils.sharedHelper.getString(context, "videocatid"))
        app.onNodeWithText("Psalms").performClick()
        waitFor("psalm46")
        app.onNodeWithText("psalm23").assertExists()
    }

    @Test fun gridAndListSwitch() {
        app.openRoute("videoshow /31 /Psalms")
        waitFor("psalm23")
        app.onNodeWithText("Grid").performClick()
        // In grid mode the two videos share a top edge and selecte is true; switching to list
        // clears both.
        assertTrue(selecte && sideBySide())
        app.onNodeWithText("List").performClick()
        assertFalse(selecte || sideBySide())
    }

    @Test fun aVideoOpensAndItsPlayerIsPrepared() {
        app.openRoute("videoshow /31 /Psalms")
        waitFor("psalm46")
        app.onNodeWithText("psalm46").performClick()
        assertPlaying("psalm46")
        // Previous from psalm46 moves to psalm23, the item before it.
        app.onNodeWithText("Previous").performClick()
        assertPlaying("psalm23")
    }

    @Test fun aFavouriteVideoIsListedPlayedAndRemoved() {
        app.openRoute("videoshow /31 /Psalms")
        waitFor("psalm23")
        app.onNodeWithText("psalm23").performClick()
        app.onNodeWithText("Add to favourites").performClick()
        app.onNodeWithText("Favourites").performClick()
        app.waitForAnswer { app.onAllNodesWithText("psalm23").fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithText("psalm23").performClick()
        assertPlaying("psalm23")
        app.onNodeWithText("Remove from favourites").performClick()
        // The repository query confirms that the row is gone from the database.
        assertFalse(favourites.checkvideo("psalm23"))
    }
}
