/*
 * Declares a composable that draws the compain drawable stretched with FillBounds to the caller's
 * bounds.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.selriren.nivbible.audiobible.R

internal val CalendarBanner: @Composable () -> Unit = {
    Image(
        painterResource(id = R.drawable.compain),
        "",
        contentScale = ContentScale.FillBounds
    )
}
