/*
 * Drives MainActivity under Robolectric through its first screens: the splash, the onboarding
 * shown on a first start, and the home reading screen. Each test launches the activity with
 * start(), which checks the splash title and then moves the compose clock past the splash.
 * freshProcess runs after every test.
 */
package com.selriren.nivbible.audiobible

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.utils
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    /**
     * createEmptyComposeRule sets no content of its own, so nodes exist only once an activity has
     * been launched.
     */
    @get:Rule val app = createEmptyComposeRule()

    @After fun freshStart() = freshProcess()

    // starts the app and lets the splash pass
    private fun start(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        app.onNodeWithText("NIV Audio Bible").assertExists()
        // Advances the compose test clock, not wall time. The splash title is asserted before
        // this, so a test fails early if the splash never appeared.
        app.mainClock.advanceTimeBy(2000)
        return scenario
    }

    @Test fun firstStartShowsSplashThenOnboardingThenHome() {
        start()
        app.onNodeWithText("Continue").performClick()
        app.onNodeWithText("Genesis 1").assertExists()
    }

    @Test fun secondStartSkipsOnboarding() {
        // use closes the first launch after Continue, so the second start() in the same test sees
        // only what the first one stored.
        start().use { app.onNodeWithText("Continue").performClick() }
        start()
        app.onNodeWithText("Continue").assertDoesNotExist()
        app.onNodeWithText("Genesis 1").assertExists()
    }

    @Test fun routeOpensItsScreen() {
        start()
        // navigate has to run on the UI thread. The route string comes from Screen.daily_verse.
        app.runOnUiThread { utils.navControllerrs.navigate(Screen.daily_verse.route) }
        app.onNodeWithText("Daily Verse").assertExists()
    }
}
