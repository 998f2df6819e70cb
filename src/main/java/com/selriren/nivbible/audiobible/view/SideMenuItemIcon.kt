/*
 * Draws the icon of the side menu entry at index from the shared menu list, stretched to fill its
 * bounds and with no content description. The list must already be set and index must be within
 * its range.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import java.util.concurrent.atomic.AtomicReference

internal class SideMenuItemIcon(
    private val themefivemenulist: AtomicReference<List<bottompopup>?>,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painterResource(themefivemenulist.get()!![index].icon),
            null,
            contentScale = ContentScale.FillBounds
        )
    }
}
