/*
 * Supplies a composable that embeds the shared player view and ties the player's lifetime to the
 * composition, plus a black close icon sized by utils.size25.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import com.selriren.nivbible.audiobible.R

internal object AudioBibleContent {
    val player: @Composable () -> Unit = {
        AndroidView(factory = { utils.playerView!! })
        DisposableEffect(Unit) {
            // This runs once when the player enters composition, and utils.playerView and
            // utils.exoPlayer must already be set or the !! throws.
            utils.exoPlayer!!.prepare()
            onDispose {
                // Once released and cleared, a new player must be assigned before this is shown
                // again.
                utils.exoPlayer!!.release()
                utils.exoPlayer = null
            }
        }
    }
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.closecircle),
            null,
            Modifier.size(size = Dp(utils.size25)),
            Color.Black
        )
    }
}
