/*
 * Draws the submenu arrow for one side menu item. The arrow points up while the shared expand
 * value equals this item's index and down otherwise. The tint is white in dark mode and black
 * otherwise, and the icon has no content description.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import java.util.concurrent.atomic.AtomicReference

internal class SideMenuExpandIcon(
    private val index: Int,
    private val darkmode: AtomicReference<MutableState<Boolean>?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            if (expand.value == index) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            null,
            tint = if (darkmode.get()!!.value) Color.White else Color.Black
        )
    }
}
