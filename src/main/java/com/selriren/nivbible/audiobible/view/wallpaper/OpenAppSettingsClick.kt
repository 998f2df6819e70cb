/*
 * Click handler that closes a dialog and opens the system app-details settings screen for this
 * app's own package.
 */
package com.selriren.nivbible.audiobible.view.wallpaper

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.selriren.nivbible.audiobible.MainActivity

internal class OpenAppSettingsClick(
    private val openDialog: MutableState<Boolean>,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // Clearing the shared Compose state dismisses the dialog before the settings screen is
        // launched.
        openDialog.value = false
        val intent = Intent().also {
            it.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            it.data = Uri.fromParts("package", mainActivity.packageName, null)
        }
        mainActivity.startActivity(intent)
    }
}
