/*
 * Information and account screens: the miracle prayers list and detail, about, feedback and
 * subscription. The prayer titles and texts are two string arrays paired by position, so the
 * detail screen shows title i with text i. feedback sends the trimmed text and email plus the
 * calling screen's name to the Api and reports the outcome in a message line. subscription asks
 * the billing service to buy "monthly" or "yearly" and records a paid purchase through
 * SubscrptionViewModel. It then raises afterSubscription and increments a counter that re-runs the
 * status lookup for the stored user_id.
 */
package com.selriren.nivbible.audiobible.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.model.FeedbackReply
import com.selriren.nivbible.audiobible.model.createSub
import com.selriren.nivbible.audiobible.model.getSub
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.viewModel.SubscrptionViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import stubs.billing.BillingService

// The miracle prayers of the string arrays; a tap opens one
@Composable
fun MiraclePrayers(mainActivity: MainActivity, navController: NavHostController) {
    val titles = stringArrayResource(R.array.miracle_prayer_titles)
    Column {
        BackBar(navController, stringResource(R.string.label_miracle_prayers))
        LazyColumn {
            items(titles.size) { index ->
                Text(titles[index], Modifier.fillMaxWidth().clickable { navController.navigate(Screen.description.route + "/$index") }.padding(16.dp))
            }
        }
    }
}

// A miracle prayer, with share
@Composable
fun MiraclePrayersDetailed(mainActivity: MainActivity, navController: NavHostController, index: String) {
    // A route argument that is not a number falls back to the first prayer.
    val position = index.trim().toIntOrNull() ?: 0
    // An index past the end of the titles array returns early, so the text lookup below is only
    // reached with a valid title index.
    val title = stringArrayResource(R.array.miracle_prayer_titles).getOrNull(position) ?: return
    // This uses [] rather than getOrNull, so the texts array must have at least as many entries as
    // the titles array.
    val text = stringArrayResource(R.array.miracle_prayer_texts)[position]
    Column(Modifier.verticalScroll(rememberScrollState())) {
        BackBar(navController, title)
        Text(text, Modifier.padding(16.dp))
        // The shared text is the title, a blank line, then the prayer.
        TextButton(onClick = { ShareText(mainActivity, title + "\n\n" + text) }) { Text(stringResource(R.string.label_share)) }
    }
}

// The about texts with the app's picture, and feedback, share-the-app and rate-the-app
@Composable
fun AboutUs(navController: NavHostController, mainActivity: MainActivity) {
    // The share message puts the app's store page, built from packageName, between the two about
    // texts; the screen itself shows the two texts without the link.
    val about = stringResource(R.string.about_us_content) + " https://play.google.com/store/apps/details?id=" + mainActivity.packageName + " " +
        stringResource(R.string.about_us_content_two)
    Column(Modifier.verticalScroll(rememberScrollState())) {
        BackBar(navController, stringResource(R.string.label_about_us))
        Box(Modifier.size(96.dp).padding(16.dp)) { AboutUsContent.appIcon() }
        Text(stringResource(R.string.about_us_content), Modifier.padding(16.dp))
        Text(stringResource(R.string.about_us_content_two), Modifier.padding(16.dp))
        // "AboutUs" reaches feedback as its screenName and is sent along with the feedback.
        Button(onClick = { navController.navigate(Screen.feedback.route + "/AboutUs") }, Modifier.padding(8.dp), content = AboutUsContent.feedbackLabel)
        Button(onClick = { ShareText(mainActivity, about) }, Modifier.padding(8.dp), content = AboutUsContent.shareTheAppLabel)
        Button(
            onClick = { mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.packageName))) },
            Modifier.padding(8.dp),
            content = AboutUsContent.rateTheAppLabel
        )
    }
}

// A feedback form sent to the Api; an empty text is refused, and so is sending without network
@Composable
fun feedback(navController: NavHostController, mainActivity: MainActivity, screenName: String) {
    val text = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    Column {
        BackBar(navController, stringResource(R.string.feedback))
        OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth().padding(8.dp), label = { Text(stringResource(R.string.label_feedback_hint)) })
        OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth().padding(8.dp), label = { Text(stringResource(R.string.label_email_optional)) })
        // The call object is built before validation but is only enqueued in the else branch.
        // Inputs are trimmed, so "  hi " is sent as "hi".
        Button(onClick = {
            val call = Api.getolybible()?.feedbackApi(text.value.trim(), email.value.trim(), screenName)
            when {
                // The blank check comes first, so an empty text shows the empty message even when
                // offline.
                text.value.isBlank() -> message.value = mainActivity.getString(R.string.label_feedback_empty)
                // A null Api or a failed network check shows the connection message, and the call
                // is never enqueued.
                call == null || !checkForInternet(mainActivity) -> message.value = mainActivity.getString(R.string.Please_check_your_internet_Connection)
                else -> call.enqueue(object : Callback<FeedbackReply> {
                    override fun onResponse(call: Call<FeedbackReply>, response: Response<FeedbackReply>) {
                        mainActivity.runOnUiThread {
                            // A null body or any result other than "success" shows the retry
                            // string.
                            message.value = mainActivity.getString(
                                if (response.body()?.result == "success") R.string.label_feedback_sent else R.string.feedbace_Retry
                            )
                            // Only the feedback text is cleared on success; the email stays filled
                            // in for a next message.
                            if (response.body()?.result == "success") text.value = ""
                        }
                    }

                    override fun onFailure(call: Call<FeedbackReply>, t: Throwable) {
                        mainActivity.runOnUiThread { message.value = mainActivity.getString(R.string.Please_check_your_internet_Connection) }
                    }
                })
            }
        }, Modifier.padding(8.dp)) { Text(stringResource(R.string.label_send)) }
        if (message.value.isNotEmpty()) Text(message.value, Modifier.padding(16.dp))
    }
}

// The plans and the signed-in user's subscription; a purchase through the billing service is recorded only when
// it is paid, then AfterSbuscrption shows
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun subscription(mainActivity: MainActivity) {
    val subscriptions: SubscrptionViewModel = viewModel()
    // The text stays "not subscribed" until a lookup returns a plan; no stored user, a null body
    // and a failure all leave it unchanged.
    val state = remember { mutableStateOf(mainActivity.getString(R.string.label_not_subscribed)) }
    val message = remember { mutableStateOf("") }
    // The effect below is keyed on this counter, so incrementing it after a recorded purchase runs
    // the status lookup again.
    val refresh = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    val deviceId = Settings.Secure.getString(mainActivity.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    LaunchedEffect(refresh.value) {
        // With no stored user_id the effect stops here and no request is made.
        val user = utils.sharedHelper.getString(mainActivity, "user_id") ?: return@LaunchedEffect
        subscriptions.getSubscription(user)?.enqueue(object : Callback<getSub> {
            override fun onResponse(call: Call<getSub>, response: Response<getSub>) {
                val plan = response.body()?.data ?: return
                mainActivity.runOnUiThread { state.value = mainActivity.getString(R.string.label_subscribed) + " " + plan.product_id }
            }

            override fun onFailure(call: Call<getSub>, t: Throwable) {}
        })
    }
    Column {
        Text(stringResource(R.string.subscription), Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
        Text(state.value, Modifier.padding(12.dp))
        listOf("monthly" to R.string.label_plan_monthly, "yearly" to R.string.label_plan_yearly).forEach { (product, title) ->
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                Text(stringResource(title), Modifier.weight(1f).padding(8.dp))
                Button(onClick = {
                    val purchase = BillingService.purchase(product)
                    if (purchase == null) {
                        message.value = mainActivity.getString(R.string.label_purchase_unpaid)
                    } else {
                        // purchaseTime is sent as a string, and product is passed in two
                        // positions.
                        subscriptions.createSubscription(
                            product, purchase.purchaseTime.toString(), purchase.orderId, deviceId, "android", "",
                            mainActivity.getString(R.string.app_name), product, "", mainActivity.packageName, "1.0"
                        ).enqueue(object : Callback<createSub> {
                            override fun onResponse(call: Call<createSub>, response: Response<createSub>) {
                                mainActivity.runOnUiThread {
                                    // Raising the flag makes the AfterSbuscrption dialog at the
                                    // end of this function appear, and the counter bump refreshes
                                    // the status text.
                                    afterSubscription.value = true
                                    refresh.value += 1
                                }
                            }

                            override fun onFailure(call: Call<createSub>, t: Throwable) {
                                mainActivity.runOnUiThread { message.value = mainActivity.getString(R.string.Please_check_your_internet_Connection) }
                            }
                        })
                    }
                }) { Text(stringResource(R.string.label_buy)) }
            }
        }
        if (message.value.isNotEmpty()) Text(message.value, Modifier.padding(12.dp))
    }
    // The dialog reads afterSubscription itself, so composing it every time is enough; its sheet
    // state is remembered here, starts Hidden, and is the one Close hides.
    AfterSbuscrption(utils.navControllerrs, mainActivity, rememberModalBottomSheetState(ModalBottomSheetValue.Hidden), scope)
}
