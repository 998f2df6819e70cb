/*
 * Checks the wallpaper screens with the stub server: a category lists its wallpapers, and an
 * opened wallpaper can be set, downloaded, favourited and reported. Setting uses
 * RecordingWallpaperManager as the WallpaperManager shadow, so the bitmap is recorded instead of
 * applied. Downloads are counted by Robolectric's DownloadManager shadow, and reports are read
 * from the next started activity.
 */
package com.selriren.nivbible.audiobible

import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()

    @Before fun startStub() = StubServer.start(context.getString(R.string.api_base_url))
    @After fun freshStart() = freshProcess()

    /**
     * Wallpaper cells are clickable nodes inside a list that supports scrolling to an index, which
     * leaves out the screen's other buttons.
     */
    private fun cells() = app.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()))

    // the first wallpaper of the Nature category, opened
    private fun openWallpaper() {
        app.openRoute("wallpapers /21 /Nature")
        // The test expects three Nature wallpapers from the stub, and the wait ends once all three
        // cells are composed.
        app.waitForAnswer { cells().fetchSemanticsNodes().size == 3 }
        cells()[0].performClick()
    }

    @Test fun theCategoriesAndACategorysWallpapersLoad() {
        app.openRoute("wallpapercat")
        app.waitForAnswer { app.onAllNodesWithText("Nature").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("21", utils.sharedHelper.getString(context, "wallcatid"))
        app.onNodeWithText("Nature").performClick()
        app.waitForAnswer { cells().fetchSemanticsNodes().size == 3 }
    }

    @Config(shadows = [RecordingWallpaperManager::class])
    @Test fun aWallpaperIsSet() {
        // The recorded bitmap lives in a companion object, so it is cleared first; otherwise a
        // bitmap from an earlier test could satisfy the wait.
        RecordingWallpaperManager.wallpaper = null
        openWallpaper()
        app.onNodeWithText("Set as wallpaper").performClick()
        app.waitForAnswer { RecordingWallpaperManager.wallpaper != null }
    }

    @Test fun aWallpaperIsDownloaded() {
        openWallpaper()
        app.onNodeWithText("Download").performClick()
        // Download must enqueue exactly one request with the system DownloadManager.
        assertEquals(1, shadowOf(context.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test fun aFavouriteWallpaperIsInWallapaperfavTillRemoved() {
        openWallpaper()
        app.onNodeWithText("Add to favourites").performClick()
        app.runOnUiThread { utils.navControllerrs.navigate("wallapaperfav /0") }
        app.waitForAnswer { app.onAllNodesWithContentDescription("mountain").fetchSemanticsNodes().isNotEmpty() }
        app.onNodeWithText("Remove from favourites").performClick()
        app.waitForIdle()
        // Removing from favourites is expected to leave the app on the wallpapersdownload
        // destination, named by its route pattern.
        assertEquals("wallpapersdownload /{index} /{value}", utils.navControllerrs.currentDestination?.route)
    }

    @Test fun reportSendsAShareIntent() {
        openWallpaper()
        app.onNodeWithText("More").performClick()
        app.onNodeWithText("Report").performClick()
        // Report goes out as a chooser whose inner intent carries the text Report.
        val shared = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Report", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun termsAndPrivacyShowTheirText() {
        app.openRoute("termsandCondition")
        app.onNodeWithText("offered for personal use", substring = true).assertExists()
        app.runOnUiThread { utils.navControllerrs.navigate("privacy") }
        app.onNodeWithText("keeps your bookmarks", substring = true).assertExists()
    }
}
