/*
 * Draws the compain drawable stretched by ContentScale.FillBounds to fill its caller's bounds,
 * ignoring aspect ratio; the singleton object can be passed wherever a no-argument composable
 * lambda is expected.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.selriren.nivbible.audiobible.R

@Suppress("ObjectLiteralToLambda")
internal object CalendarBannerImage : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painterResource(id = R.drawable.compain),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
    }
}
