package com.selriren.nivbible.audiobible

import android.app.Application
import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.model.Loginpage
import com.selriren.nivbible.audiobible.viewModel.SingInViewModel
import com.selriren.nivbible.audiobible.viewModel.SubscrptionViewModel
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

// Through the stub server of stubs/, which keeps its users and subscriptions while the tests run
@RunWith(RobolectricTestRunner::class)
class SignInSubscriptionTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before fun startStub() {
        // as the app does when it starts: the Api's address is the api_base_url setting
        Api.baseUrl = app.getString(R.string.api_base_url)
        StubServer.start(Api.baseUrl!!)
    }

    private fun signIn(email: String, password: String, device: String): Loginpage =
        SingInViewModel(app).signIn(1, "Ruth", device, email, password, "", "").execute().body()!!

    private fun subscribe(device: String) = SubscrptionViewModel(app).createSubscription(
        "yearly", "1700000000", "GPA.$device", device, "android", "IN", "NIV Bible", "year", "token", "com.selriren", "1.0"
    ).execute().body()!!

    @Test fun firstSignInRegistersTheNextReturnsTheSameUser() {
        val first = signIn("ruth@example.org", "boaz", "d1")
        assertEquals("success", first.result)
        assertEquals(first.data, signIn("ruth@example.org", "boaz", "d1").data)
        assertNotEquals(first.data!!.user_id, signIn("naomi@example.org", "moab", "d2").data!!.user_id)
    }

    @Test fun wrongPasswordIsRefused() {
        signIn("orpah@example.org", "right", "d3")
        val refused = signIn("orpah@example.org", "wrong", "d3")
        assertEquals("failed", refused.result)
        assertNull(refused.data)
    }

    @Test fun subscriptionIsFoundForTheUserOfItsDevice() {
        val user = signIn("jesse@example.org", "pw", "d4").data!!
        subscribe("d5")
        assertEquals("success", subscribe("d4").result)
        val found = SubscrptionViewModel(app).getSubscription(user.user_id)!!.execute().body()!!
        assertEquals("GPA.d4", found.data!!.order_id)
    }

    @Test fun userWithoutSubscriptionHasNone() {
        val user = signIn("obed@example.org", "pw", "d6").data!!
        val none = SubscrptionViewModel(app).getSubscription(user.user_id)!!.execute().body()!!
        assertEquals("failed", none.result)
        assertNull(none.data)
    }
}
