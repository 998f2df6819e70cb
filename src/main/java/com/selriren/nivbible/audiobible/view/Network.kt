/*
 * Reports whether the active network is connected, through the deprecated NetworkInfo API.
 */
package com.selriren.nivbible.audiobible.view

import android.content.Context
import android.net.ConnectivityManager

// Whether the device has a network connection
@Suppress("DEPRECATION")
fun checkForInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network gives null, which compares as false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
