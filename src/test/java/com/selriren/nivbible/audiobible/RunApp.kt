package com.selriren.nivbible.audiobible

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import com.selriren.nivbible.audiobible.view.utils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

// The README's run command: MainActivity under Robolectric with the stub server running. It opens the route
// given with -Droute=... (the start destination without one) and prints the texts the screen then shows.
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @get:Rule val app = createEmptyComposeRule()

    @Test fun run() {
        StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url))
        ActivityScenario.launch(MainActivity::class.java)
        app.waitForIdle()
        val route = System.getProperty("route")
        // A missing or blank route leaves the start destination shown; navigating is only done on
        // the UI thread.
        if (!route.isNullOrBlank()) app.runOnUiThread { utils.navControllerrs.navigate(route) }
        // the screen's answers from the stub server reach the main looper within a moment
        repeat(20) {
            app.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        app.waitForIdle()
        val root = app.onRoot(useUnmergedTree = true).fetchSemanticsNode()
        // The walk goes level by level and ends at the first level with no children, so texts
        // print in depth order rather than screen order.
        generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }
            .forEach { texts -> println(texts.joinToString(" ")) }
    }
}
