package com.selriren.nivbible.audiobible.view

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import com.selriren.nivbible.audiobible.MainActivity

// Sends a text with the system's share sheet
fun ShareText(context: Context, text: String) {
    // The chooser asks for a target app on every share instead of reusing a default one.
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun MainActivity.initShareIntent(text: String) {
    ShareText(this, text)
}

// A copy shows the text the copy handlers leave in utils.ALERTCONTENT once they set toast
@Composable
fun AlertToast(mainActivity: MainActivity, toast: MutableState<Boolean>) {
    // Keyed on toast.value. Resetting it to false restarts the effect, which then does nothing, so
    // each true shows one toast.
    LaunchedEffect(toast.value) {
        if (toast.value) {
            utils.ToastMessage(mainActivity, utils.ALERTCONTENT)
            toast.value = false
        }
    }
}
