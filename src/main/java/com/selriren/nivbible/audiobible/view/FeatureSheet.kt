/*
 * Holds shared Compose state and small helpers used by several feature screens: entry ids, the
 * playing-audio holder, testament book ranges, and the flags that open the sign-in sheet and the
 * thank-you dialog. Login collects name, email and password, sends them through
 * SingInViewModel.signIn with the device's ANDROID_ID, and on success writes user_id and user_name
 * to shared preferences before hiding the sheet. logout writes null under that same "user_id" key.
 * AfterSbuscrption reads afterSubscription, which the subscription screen sets, and shows its
 * dialog until it is closed. These flags are top-level mutableStateOf values, so a write from any
 * screen recomposes every composable that reads them.
 */
package com.selriren.nivbible.audiobible.view

import android.provider.Settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.model.Loginpage
import com.selriren.nivbible.audiobible.nonScaledSp
import com.selriren.nivbible.audiobible.viewModel.SingInViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The ids of the feature sheet's entries (SettingEntity ids)
object All {
    /**
     * The ids run from 1 to 12 with no gaps or repeats; a new entry needs an unused number so that
     * a lookup by id matches only one entry.
     */
    const val BIBLE_OLD_TESTMENT = 1
    const val BIBLE_NEW_TESTMENT = 2
    const val BIBLE_QUOTES = 3
    const val BIBLE_VIDEOS = 4
    const val BIBLE_WALLPAPERS = 5
    const val BIBLE_SEARCH = 6
    const val AUDIO_PLAYER = 7
    const val BIBLE_BOOKMARKS = 8
    const val BIBLE_EVENT = 9
    const val BIBLE_DOLLAR = 10
    const val BIBLE_QURAN = 11
    const val BIBLE_MIRACLES = 12
}

// The address of the chapter audio that plays, none when nothing plays
val audio = mutableStateOf<String?>(null)

/**
 * This is a plain var, not Compose state, so writing it does not trigger recomposition.
 */
var isfromName = true

// The books of each testament
class Testament(private val books: IntRange) {
    /**
     * count() on an IntRange is last - first + 1 when the range is not empty: 1..39 gives 39 and
     * 40..66 gives 27.
     */
    fun getTotalCount(): Int {
        return books.count()
    }
}

/**
 * The two ranges do not overlap and together cover 1..66, so a book number falls in exactly one
 * testament.
 */
val oltest = Testament(1..39)
val newtest = Testament(40..66)

// Whether the sign-in sheet is to be shown
val loginpageBottom = mutableStateOf(false)

// Loads the categories of the feature sheet's entries
fun CategoryPageAPI(navController: NavController, activity: MainActivity) {
}

// Signing out forgets the signed-in user
fun logout() {
    // This clears the key that Login fills and that subscription reads; if utils.getActivity()
    // returns null, let is skipped and nothing is written.
    utils.getActivity()?.let { utils.sharedHelper.putString(it, "user_id", null) }
}

// The sign-in sheet: name, email and password, signed in through the Api; the user signed in is stored
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Login(activity: MainActivity, navController: NavHostController, loginpageBottom: MutableState<Boolean>, scope: CoroutineScope) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so recomposition
    // keeps the same SingInViewModel.
    val signIn: SingInViewModel = viewModel()
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // An empty message means no error line is drawn; the callbacks below fill it on failure and
    // clear it on success.
    val message = remember { mutableStateOf("") }
    // The layout's main content is empty, so only sheetContent renders; whether it shows depends
    // on modalBottomSheetStates, the same state that is hidden after a successful sign-in.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetStates,
        sheetContent = {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.label_sign_in), fontSize = utils.fontsizefortoppar.nonScaledSp)
                OutlinedTextField(name.value, { name.value = it }, label = { Text(stringResource(R.string.label_name)) })
                OutlinedTextField(email.value, { email.value = it }, label = { Text(stringResource(R.string.label_email)) })
                OutlinedTextField(
                    password.value, { password.value = it },
                    label = { Text(stringResource(R.string.label_password)) },
                    visualTransformation = PasswordVisualTransformation()
                )
                if (message.value.isNotEmpty()) Text(message.value, color = Color.Red)
                // Settings.Secure.getString can return null, so the device id falls back to an
                // empty string and the call always gets a non-null value.
                Button(onClick = {
                    val deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                    signIn.signIn(1, name.value, deviceId, email.value, password.value, "", "").enqueue(object : Callback<Loginpage> {
                        // State writes and the toast go through runOnUiThread, so they run on the
                        // main thread whichever thread delivers the callback.
                        override fun onResponse(call: Call<Loginpage>, response: Response<Loginpage>) {
                            // Retrofit gives a null body for unsuccessful HTTP responses; that
                            // case then takes the else branch.
                            val page = response.body()
                            activity.runOnUiThread {
                                // Nothing is stored unless result is "success" and data is
                                // present; a success reply without data is handled as an error.
                                if (page?.result == "success" && page.data != null) {
                                    // The preferences are written before the sheet is hidden, so
                                    // user_id is already present when the user returns to the
                                    // screen underneath.
                                    utils.sharedHelper.putString(activity, "user_id", page.data.user_id)
                                    utils.sharedHelper.putString(activity, "user_name", page.data.name)
                                    message.value = ""
                                    loginpageBottom.value = false
                                    scope.launch { modalBottomSheetStates.hide() }
                                    activity.showToastWithCheck(activity.getString(R.string.label_signed_in) + " " + page.data.name)
                                } else {
                                    // The server's own message is shown when there is one; with no
                                    // body or no message, the retry string is shown.
                                    message.value = page?.message ?: activity.getString(R.string.feedbace_Retry)
                                }
                            }
                        }

                        // Transport failures end here: only the connection message is shown, and
                        // no preference is touched.
                        override fun onFailure(call: Call<Loginpage>, t: Throwable) {
                            activity.runOnUiThread { message.value = activity.getString(R.string.Please_check_your_internet_Connection) }
                        }
                    })
                }) { Text(stringResource(R.string.label_sign_in)) }
            }
        }
    ) {}
}

// Whether a subscription was just recorded, which AfterSbuscrption thanks for
val afterSubscription = mutableStateOf(false)

// The thanks after a subscription; closing it closes the sheet it came from
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AfterSbuscrption(navController: NavController, activity: MainActivity, sheetState: ModalBottomSheetState, scope: CoroutineScope) {
    // While the flag is false the function returns before composing anything, so no dialog exists.
    if (!afterSubscription.value) return
    // Dismissing from outside only clears the flag, while Close also hides the sheet it was given.
    AlertDialog(
        onDismissRequest = { afterSubscription.value = false },
        text = {
            Column {
                AfterSubscriptionContent.emptyContent()
                Text(stringResource(R.string.label_thank_you_subscription))
            }
        },
        confirmButton = {
            TextButton(onClick = {
                afterSubscription.value = false
                scope.launch { sheetState.hide() }
            }) { Text(stringResource(R.string.label_Close)) }
        }
    )
}

/**
 * With indication set to null no ripple is drawn; press events still go to the caller's
 * interactionSource, which the caller can observe.
 */
fun Modifier.clickableWithoutRipple(interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier {
    return clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
