/*
 * Covers the prayer, about, feedback, subscription and rewarded ad screens. Before each test,
 * Api.baseUrl is set from api_base_url and StubServer is started on it. After each test,
 * BillingService is put back to unpaid before freshProcess. Started intents are taken from the
 * Robolectric shadow of the application, and shared text is read from the chooser's EXTRA_INTENT.
 */
package com.selriren.nivbible.audiobible

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.android.gms.ads.LoadAdError
import com.selriren.nivbible.audiobible.Utils.rememberCustomRewardAd
import com.selriren.nivbible.audiobible.apiServices.Api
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
import stubs.billing.BillingService
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()

    // as the app does when it starts: the Api's address is the api_base_url setting
    @Before fun startStub() {
        Api.baseUrl = context.getString(R.string.api_base_url)
        StubServer.start(Api.baseUrl!!)
    }
    @After fun freshStart() {
        BillingService.payForTests(false)
        freshProcess()
    }

    /**
     * Each call takes the next started intent, so shared() and started() each consume one.
     */
    private fun started() = shadowOf(context).nextStartedActivity
    private fun shared() = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    /**
     * Polls until at least one node shows the text.
     */
    private fun waitFor(text: String) = app.waitForAnswer { app.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aPrayerIsOpenedAndShared() {
        app.openRoute("miracelHome")
        app.onNodeWithText("The Prayer of Jabez").performClick()
        app.onNodeWithText("Oh that thou wouldest bless me", substring = true).assertExists()
        app.onNodeWithText("Share").performClick()
        assertTrue(shared().startsWith("The Prayer of Jabez\n\nOh that thou"))
    }

    @Test fun theAboutButtonsSendTheirIntents() {
        app.openRoute("AboutUs")
        app.onNodeWithText("Share the app").performScrollTo().performClick()
        // The shared text carries a store link containing the app's package id.
        assertTrue(shared().contains("details?id=com.selriren.nivbible.audiobible"))
        app.onNodeWithText("Rate the app").performScrollTo().performClick()
        assertEquals(Intent.ACTION_VIEW, started().action)
        app.onNodeWithText("Feedback").performScrollTo().performClick()
        // The destination reports its route pattern with {screenName}, not the filled-in value.
        assertEquals("feedback/{screenName}", utils.navControllerrs.currentDestination?.route)
    }

    @Test fun feedbackReachesTheServerAndAnEmptyOneIsRefused() {
        // Counting before the screen opens keeps feedbacks from earlier tests out of the
        // comparison.
        val sent = StubServer.feedbacks.size
        app.openRoute("feedback/AboutUs")
        // Send with empty text shows a prompt and sends nothing, which the final count of one more
        // confirms.
        app.onNodeWithText("Send").performClick()
        app.onNodeWithText("Please write your feedback first.").assertExists()
        app.onAllNodes(hasSetTextAction())[0].performTextInput("More chapters, please")
        app.onNodeWithText("Send").performClick()
        waitFor("Thank you for your feedback.")
        assertEquals(sent + 1, StubServer.feedbacks.size)
        // Each recorded feedback is a map, and its "text" entry holds what was typed.
        assertEquals("More chapters, please", StubServer.feedbacks.last()["text"])
    }

    @Test fun aSubscriptionIsRecordedOnlyWhenPaid() {
        // When ANDROID_ID is null, an empty string is passed as the device.
        val device = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The account is registered synchronously. Its user_id is stored as "user_id" before the
        // subscription screen opens.
        val user = SingInViewModel(context).signIn(1, "Boaz", device, "boaz@bethlehem.org", "field", "", "").execute().body()!!.data!!
        utils.sharedHelper.putString(context, "user_id", user.user_id)
        app.openRoute("subscription")
        app.onNodeWithText("Not subscribed").assertExists()
        app.onAllNodesWithText("Subscribe")[0].performClick()
        // With payment off, the purchase is refused. After payForTests(true), the same button
        // succeeds and the status turns to monthly.
        app.onNodeWithText("The purchase was not paid.").assertExists()
        BillingService.payForTests(true)
        app.onAllNodesWithText("Subscribe")[0].performClick()
        waitFor("Thank you for subscribing.")
        waitFor("Subscribed: monthly")
    }

    @Test fun anAdLoadReportsItsError() {
        var error: LoadAdError? = null
        app.openRoute("home/null /null /null /null").onActivity {
            // Replaces the activity's content with only the ad composable, so its load error
            // reaches this callback.
            it.setContent { rememberCustomRewardAd("rewarded-unit", onLoadError = { e -> error = e }) }
        }
        app.waitForIdle()
        // The error message must name the ad unit that was requested, here "rewarded-unit".
        assertTrue(error!!.message.contains("rewarded-unit"))
    }
}
