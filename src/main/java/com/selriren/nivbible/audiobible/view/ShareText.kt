package com.selriren.nivbible.audiobible.view

import android.content.Context
import android.content.Intent

import com.selriren.nivbible.audiobible.MainActivity

// Sends a text with the system's share sheet
fun ShareText(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun MainActivity.initShareIntent(text: String) {
    ShareText(this, text)
}
