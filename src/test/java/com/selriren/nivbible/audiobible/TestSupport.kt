package com.selriren.nivbible.audiobible

import android.os.Looper

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.view.afterSubscription
import com.selriren.nivbible.audiobible.view.audio
import com.selriren.nivbible.audiobible.view.audioVisible
import com.selriren.nivbible.audiobible.view.expand
import com.selriren.nivbible.audiobible.view.utils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Each test starts as a new process would: a new database, seeded again (the singleton of the last one is
// closed and forgotten), and the side menu and the audio player closed
fun freshProcess() {
    // The database is closed before its field is cleared, so no open connection is left behind
    // when the singleton is forgotten.
    bibleDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
    // INSTANCE is a static field, so set takes null as its receiver; isAccessible must be set
    // first or reflection refuses the write.
    bibleDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    expand.value = -1
    utils.APPTHEME = 5
    audioVisible.value = false
    audio.value = null
    afterSubscription.value = false
    // A null delegate puts LiveData back on its default executors, undoing the synchronous one
    // that openRoute installed.
    ArchTaskExecutor.getInstance().setDelegate(null)
}

// Starts the app and opens the route, as a screen of the app navigates to it. The database's LiveData answer
// at once, on the main thread, so that what a screen shows follows each change before the next step.
fun ComposeTestRule.openRoute(route: String): ActivityScenario<MainActivity> {
    // This must be set before the launch, so the first queries of the starting screen already
    // answer synchronously; isMainThread returning true lets setValue run wherever a runnable
    // lands.
    ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        override fun isMainThread() = true
    })
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    // The nav controller exists only after the first composition, so the wait must come before
    // navigate, which runs on the UI thread.
    waitForIdle()
    runOnUiThread { utils.navControllerrs.navigate(route) }
    waitForIdle()
    return scenario
}

// Nodes on the screen: the content of the hidden sheets lies below it, the pages not shown beside it
fun ComposeTestRule.shown(): SemanticsMatcher {
    val size = onAllNodes(isRoot())[0].fetchSemanticsNode().size
    // With a root 1080 wide, a node whose left is 1080 or -1080 is a page beside the screen, and a
    // node whose top is at or below the root's height belongs to a hidden sheet.
    return SemanticsMatcher("shown") { it.boundsInRoot.top < size.height && it.boundsInRoot.left >= 0 && it.boundsInRoot.left < size.width }
}

fun ComposeTestRule.onShownText(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    // filterToOne fails when no shown node matches the text or when more than one does.
    return onAllNodesWithText(text, substring).filterToOne(shown())
}

// Waits for an answer of the stub server: its callbacks reach the main looper, which Robolectric runs when asked
fun ComposeTestRule.waitForAnswer(condition: () -> Boolean) {
    // waitUntil throws after 5000 ms if the condition stays false.
    waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
}

// Waits for what the database's LiveData shows: its queries answer from a background executor
fun ComposeTestRule.waitForNodes(matcher: SemanticsMatcher, present: Boolean = true) {
    // With present false, this waits until no node matches.
    waitForAnswer { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == present }
}
