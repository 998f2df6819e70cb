/*
 * Follows a verse from the reading screen into the picture editor, and checks the editor's save,
 * text quote favourites and sharing. Backgrounds and quotes come from the stub server, which is
 * started before each test, so they are awaited through waitForAnswer. Saved pictures are read
 * back through the editor's view model, and started share intents through Robolectric's shadow of
 * the application.
 */
package com.selriren.nivbible.audiobible

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selriren.nivbible.audiobible.view.EditImageViewModel
import com.selriren.nivbible.audiobible.view.utils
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VerseImageTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()
    private val shepherd = "The LORD is my shepherd; I shall not want."

    @Before fun startStub() = StubServer.start(context.getString(R.string.api_base_url))
    @After fun freshStart() = freshProcess()

    private fun waitFor(matcher: SemanticsMatcher) = app.waitForAnswer { app.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aVerseGetsABackgroundAndReachesTheEditor() {
        app.openRoute("home/19 /22 /Psalms /0")
        app.onNodeWithText("I shall not want", substring = true).performClick()
        app.onNodeWithText("Image").performScrollTo().performClick()
        waitFor(hasContentDescription("faith1"))
        app.onNodeWithContentDescription("faith1").performClick()
        app.onNodeWithText("Continue").performClick()
        // The destination is matched by its route pattern, placeholders included, as NavController
        // reports it.
        assertEquals("Imageeditor /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}", utils.navControllerrs.currentDestination?.route)
        app.onNodeWithText(shepherd, substring = true).assertExists()
    }

    @Test fun aFilteredPictureIsSaved() {
        val editor = app.openRoute("Imageeditor /0 /0 /19 /22 /Psalms")
        waitFor(hasText("Grayscale"))
        app.onNodeWithText("Grayscale").performClick()
        app.onNodeWithText("Save").performClick()
        // the editor's own files, as its view model knows them, once it says where the picture was saved
        var model: EditImageViewModel? = null
        // ViewModelProvider on the activity returns the model already stored for it, so saved
        // reflects the editor's own save; the wait ends once saved is non-null.
        editor.onActivity { model = ViewModelProvider(it)[EditImageViewModel::class.java] }
        app.waitForAnswer { model!!.saved != null }
        // A missing images folder gives null, which orEmpty turns into no files, and the assertion
        // then fails.
        assertTrue(File(model!!.getApplication<Application>().filesDir, "images").listFiles().orEmpty().any { it.length() > 0 })
    }

    @Test fun aTextCategoryListsItsQuotesAndAFavouriteOneIsInTheFavourites() {
        app.openRoute("textquoteseditor /11 /Psalms of comfort /0")
        waitFor(hasText("Be still, and know that I am God."))
        // Presses the second Add to favourites button; page 1 of favouriter is then expected to
        // list the quote.
        app.onAllNodesWithText("Add to favourites")[1].performClick()
        app.runOnUiThread { utils.navControllerrs.navigate("favouriter /1") }
        app.onShownText("Be still, and know that I am God.").assertExists()
    }

    @Test fun aTypedQuoteIsShared() {
        app.openRoute("texteditor")
        app.onNode(hasSetTextAction()).performTextInput("Grace upon grace")
        app.onNodeWithText("Share").performClick()
        // Sharing starts a chooser, and the share intent itself is its EXTRA_INTENT extra, which
        // carries the typed text.
        val shared = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Grace upon grace", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
