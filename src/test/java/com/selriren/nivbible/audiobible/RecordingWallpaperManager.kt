package com.selriren.nivbible.audiobible

import android.app.IWallpaperManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// Robolectric 4.18.1's own WallpaperManager shadow needs an Android 16 class that SDK 35 lacks; this one only
// records the wallpaper set
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {
    /**
     * This constructor does nothing, so no wallpaper service is reached.
     */
    @Implementation
    protected fun __constructor__(service: IWallpaperManager?, context: Context, handler: Handler?) {
    }

    @Implementation
    protected fun setBitmap(bitmap: Bitmap) {
        // Only the bitmap is kept; nothing else the manager does is recorded.
        wallpaper = bitmap
    }

    companion object {
        /**
         * This holds the last bitmap set, or null if none was set. It is shared by every instance
         * and test.
         */
        var wallpaper: Bitmap? = null
    }
}
