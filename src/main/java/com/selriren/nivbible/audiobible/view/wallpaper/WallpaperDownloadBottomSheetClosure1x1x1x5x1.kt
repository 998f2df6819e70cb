package com.selriren.nivbible.audiobible.view.wallpaper

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.initShareIntent

internal class WallpaperDownloadBottomSheetClosure1x1x1x5x1(private val mainActivity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        mainActivity.initShareIntent("Report")
    }
}
