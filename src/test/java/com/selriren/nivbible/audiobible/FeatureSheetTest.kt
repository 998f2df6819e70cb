/*
 * Exercises the Features sheet and the Listen options of the reading screen. It covers the routes
 * sheet entries open, signing in and out through Profile against StubServer, the media3 player
 * prepared with a chapter's audio address, and text to speech. Most tests open Psalms 23 through
 * the route home/19 /22 /Psalms /0, whose stub audio address ends in /audio/19/22.wav. Results are
 * read back from app globals: utils.navControllerrs, utils.exoPlayer, utils.playerView, audio and
 * audioVisible.
 */
package com.selriren.nivbible.audiobible

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.Player
import com.selriren.nivbible.audiobible.view.audio
import com.selriren.nivbible.audiobible.view.audioVisible
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.SingInViewModel
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FeatureSheetTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()

    @Before fun startStub() = StubServer.start(context.getString(R.string.api_base_url))
    @After fun freshStart() = freshProcess()

    /**
     * Opens the sheet through its Features content description. The entry helpers below expect the
     * sheet to be open.
     */
    private fun features() = app.onNodeWithContentDescription("Features").performClick()

    private fun profile() = app.onShownText("Profile").performClick()

    private fun signIn(email: String, password: String) {
        profile()
        // Moves the compose clock a second so the Profile form is present before its fields are
        // searched.
        app.mainClock.advanceTimeBy(1000)
        // Only shown text fields are taken, in order: name, email, password.
        val fields = app.onAllNodes(hasSetTextAction()).filter(app.shown())
        listOf("Ruth", email, password).forEachIndexed { i, text -> fields[i].performTextInput(text) }
        // Several nodes read Sign in. Only the one that is shown and clickable is clicked.
        app.onAllNodesWithText("Sign in").filterToOne(app.shown() and hasClickAction()).performClick()
    }

    // the route a feature sheet entry opens from the reading screen
    private fun openedBy(entry: String): String? {
        app.openRoute("home/19 /22 /Psalms /0")
        features()
        app.onShownText(entry).performClick()
        app.mainClock.advanceTimeBy(1000)
        // The route is read after a second of clock time. It is null when there is no current
        // destination.
        return utils.navControllerrs.currentDestination?.route
    }

    @Test fun reachesAScreenThroughAMendedRoute() = assertEquals("search", openedBy("Search"))

    @Test fun theDailyVerseEntryOpensTheVerseOfTheDay() = assertEquals("daily_verse", openedBy("Daily Verse"))

    @Test fun signsInThenOut() {
        app.openRoute("home/null /null /null /null")
        features()
        signIn("ruth@moab.org", "boaz")
        // Sign-in completes asynchronously, so the stored login flag is polled until it is true.
        app.waitForAnswer { utils.checkLoginFromSharedPref(context) }
        assertEquals("Signed in as Ruth", ShadowToast.getTextOfLatestToast())
        // Tapping Profile again while signed in signs out, as the assertion below shows.
        profile()
        assertFalse(utils.checkLoginFromSharedPref(context))
    }

    @Test fun aWrongPasswordIsRefused() {
        // Registers the account on the stub first, synchronously with execute(). The later sign-in
        // then meets an existing account with a different password.
        SingInViewModel(context).signIn(1, "Ruth", "", "orpah@moab.org", "right", "", "").execute()
        app.openRoute("home/null /null /null /null")
        features()
        signIn("orpah@moab.org", "wrong")
        app.waitForAnswer { app.onAllNodesWithText("Wrong password").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(utils.checkLoginFromSharedPref(context))
    }

    private fun listen(option: String) {
        app.onNodeWithContentDescription("Listen").performClick()
        app.onShownText(option).performClick()
    }

    // the player on screen is prepared with the chapter's audio
    private fun assertPlays(url: String) {
        // The address in audio is waited on first, so the UI-thread checks run only once it is
        // set.
        app.waitForAnswer { audio.value == url }
        app.waitForIdle()
        // The player is read on the main thread, the thread media3 players expect calls from.
        app.runOnUiThread {
            val player = utils.exoPlayer!!
            assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            // Any state other than idle means the player has been prepared.
            assertNotEquals(Player.STATE_IDLE, player.playbackState)
            // The player view must still be in the window. The next test relies on this after
            // returning from another screen.
            assertTrue(utils.playerView!!.isAttachedToWindow)
        }
    }

    @Test fun theAudioOptionPreparesThePlayerWithTheChaptersAddress() {
        app.openRoute("home/19 /22 /Psalms /0")
        listen("Audio Bible")
        assertPlays("http://localhost:8089/audio/19/22.wav")
    }

    @Test fun theAudioPlayerShowsAgainAfterAnotherScreen() {
        app.openRoute("home/19 /22 /Psalms /0")
        listen("Audio Bible")
        assertPlays("http://localhost:8089/audio/19/22.wav")
        // Navigating away and popping back must leave the same address playing with the view
        // attached again.
        app.runOnUiThread { utils.navControllerrs.navigate("search") }
        app.waitForIdle()
        app.runOnUiThread { utils.navControllerrs.popBackStack() }
        assertPlays("http://localhost:8089/audio/19/22.wav")
    }

    @Test fun theAudioPlayersCloseReleasesIt() {
        app.openRoute("home/19 /22 /Psalms /0")
        listen("Audio Bible")
        assertPlays("http://localhost:8089/audio/19/22.wav")
        app.onShownText("Close").performClick()
        app.waitForIdle()
        assertFalse(audioVisible.value)
        // Close clears utils.exoPlayer as well as hiding the player.
        assertNull(utils.exoPlayer)
    }

    @Test fun theAudioPlayerPlaysTheChapterChosenInTheSheet() {
        app.openRoute("home/19 /22 /Psalms /0")
        listen("Audio Bible")
        assertPlays("http://localhost:8089/audio/19/22.wav")
        // Picking John, chapter 3, in the sheet gives the address 43/2, so the audio path numbers
        // the chapter from zero.
        app.onNodeWithText("Psalms 23").performClick()
        app.onShownText("New Testament").performClick()
        app.onShownText("John").performClick()
        app.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("3")))).performClick()
        assertPlays("http://localhost:8089/audio/43/2.wav")
    }

    @Test fun textToSpeechSpeaksTheChaptersFirstVerse() {
        app.openRoute("home/19 /22 /Psalms /0")
        listen("Text to speech")
        app.onShownText("Play").performClick()
        assertEquals("The LORD is my shepherd; I shall not want.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test fun textToSpeechReadsTheChapterAgainAfterItsEnd() {
        app.openRoute("home/19 /22 /Psalms /0")
        listen("Text to speech")
        app.onShownText("Play").performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Six onDone calls, one per verse of Psalm 23, bring the stored verse index back to 0.
        repeat(6) { tts.utteranceProgressListener.onDone("$it") }
        assertEquals(0, utils.sharedHelper.getInt(context, utils.tts_currentverse))
        tts.clearLastSpokenText()
        // After wrapping to verse 0, Play speaks the chapter's first verse again.
        app.onShownText("Play").performClick()
        assertEquals("The LORD is my shepherd; I shall not want.", tts.lastSpokenText)
    }
}
