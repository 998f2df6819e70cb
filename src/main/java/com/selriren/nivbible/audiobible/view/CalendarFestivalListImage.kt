/*
 * Shows the festival icon with no content description, using the quran_festival drawable when
 * utils.APPTYPE equals 2 and the festival drawable for any other value.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selriren.nivbible.audiobible.R

internal val CalendarFestivalListImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival),
        contentDescription = null,
        modifier = Modifier
    )
}
