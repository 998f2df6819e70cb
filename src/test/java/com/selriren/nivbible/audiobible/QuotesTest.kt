/*
 * Checks the quote screens against the stub server, which is started at the app's api_base_url
 * before each test. Answers arrive as main-looper callbacks, so the local waitFor helpers go
 * through waitForAnswer, which idles that looper until the condition holds or five seconds pass.
 * Favourites are checked both in the view model's store and on the favourites pages.
 */
package com.selriren.nivbible.audiobible

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.Favouriteviewmodel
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
class QuotesTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()
    private val server = context.getString(R.string.api_base_url)

    @Before fun startStub() = StubServer.start(server)
    @After fun freshStart() = freshProcess()

    /**
     * waitFor matches visible text and waitForImage matches a content description, since the
     * images carry no text.
     */
    private fun waitFor(text: String) = app.waitForAnswer { app.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun waitForImage(name: String) = app.waitForAnswer { app.onAllNodesWithContentDescription(name).fetchSemanticsNodes().isNotEmpty() }
    private fun go(route: String) = app.runOnUiThread { utils.navControllerrs.navigate(route) }

    @Test fun theCategoriesLoadAndACategoryListsItsImages() {
        app.openRoute("quotes")
        waitFor("Faith")
        // Loading the categories stores the id "1" under imagecatid in shared preferences.
        assertEquals("1", utils.sharedHelper.getString(context, "imagecatid"))
        app.onNodeWithText("Faith").performClick()
        waitForImage("faith3")
        app.onAllNodesWithContentDescription("faith", substring = true).assertCountEquals(3)
    }

    @Test fun aFavouriteImageIsFoundInTheFavourites() {
        app.openRoute("singleimage /0 /faith1 /1")
        waitFor("Add to favourites")
        app.onNodeWithText("Add to favourites").performClick()
        assertTrue(Favouriteviewmodel(context).checkfavimage("faith1"))
        go("favouriter /0")
        // Waits until the empty notice is gone, so the saved image has been read back before the
        // next page opens.
        app.waitForNodes(hasText("No favourite images yet."), present = false)
        go("fav /0")
        app.onNodeWithContentDescription("faith1").assertExists()
    }

    @Test fun aTextCategoryListsItsQuotes() {
        app.openRoute("quotes")
        app.onShownText("Text quotes").performClick()
        waitFor("Psalms of comfort")
        app.onNodeWithText("Psalms of comfort").performClick()
        waitFor("Be still, and know that I am God.")
    }

    @Test fun withTheServerStoppedRetryWorksOnceItIsBack() {
        // With the stub stopped, the request fails and a Retry button shows; restarting the stub
        // and tapping Retry must then load the categories.
        StubServer.stop()
        app.openRoute("quotes")
        waitFor("Retry")
        StubServer.start(server)
        app.onShownText("Retry").performClick()
        waitFor("Faith")
    }
}
