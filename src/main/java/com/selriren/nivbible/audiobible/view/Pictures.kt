/*
 * Two uses of a picture at a network address: queue a download into the public Pictures folder, or
 * decode it off the main thread and set it as the wallpaper.
 */
package com.selriren.nivbible.audiobible.view

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Downloads a picture to the device's pictures
fun downloadPicture(context: Context, url: String, name: String) {
    // The file always gets a .png name whatever the picture's format; enqueue returns at once and
    // the system service does the download.
    val request = DownloadManager.Request(Uri.parse(url))
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "$name.png")
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

// Makes a picture of the network the device's wallpaper; answers whether it could
suspend fun setAsWallpaper(context: Context, url: String): Boolean = withContext(Dispatchers.IO) {
    // runCatching turns any exception, whether from the network, decoding or the wallpaper
    // service, into false.
    runCatching {
        val picture = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        WallpaperManager.getInstance(context).setBitmap(picture)
    }.isSuccess
}
