package com.selriren.nivbible.audiobible.view.wallpaper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.nonScaledSp
import com.selriren.nivbible.audiobible.view.utils

// Label of the report button in the bottom sheet.
internal fun WallpaperSheetReportLabel(mainActivity: MainActivity): @Composable RowScope.() -> Unit =
    {
        Text(
            text = mainActivity.resources.getString(R.string.label_report),
            fontFamily = FontFamily(Font(R.font.regular)),
            fontSize = utils.default_fontSize.nonScaledSp,
        )
    }
