package com.selriren.nivbible.audiobible

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.view.utils
import org.robolectric.RuntimeEnvironment

// Each test starts from a new database, seeded again: the singleton of the last one is closed and forgotten
fun forgetDatabase() {
    bibleDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
    bibleDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

// Starts the app and opens the route, as a screen of the app navigates to it
fun ComposeTestRule.openRoute(route: String): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    waitForIdle()
    runOnUiThread { utils.navControllerrs.navigate(route) }
    waitForIdle()
    return scenario
}
