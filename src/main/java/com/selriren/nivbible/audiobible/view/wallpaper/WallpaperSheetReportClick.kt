/*
 * Click handler that calls the activity's initShareIntent helper with the fixed argument "Report"
 * on each click.
 */
package com.selriren.nivbible.audiobible.view.wallpaper

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.initShareIntent

internal class WallpaperSheetReportClick(private val mainActivity: MainActivity) : () -> Unit {
    override fun invoke() {
        mainActivity.initShareIntent("Report")
    }
}
