/*
 * Draws the copy drawable as a composable function object. The icon is 25 dp on devices that
 * utils.isTabDevice reports as tablets and 20 dp on others.
 */
package com.selriren.gnbbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.view.utils

internal class WholeBibleResultCopyIcon(
    private val mainActivity: MainActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.copy),
            contentDescription = null,
            modifier = Modifier.size(Dp(if (utils.isTabDevice(mainActivity)) 25f else 20f)),
        )
    }
}
