/*
 * Picks the same drawable as CalendarFestivalReadingImage: quran_festival when utils.APPTYPE is 2,
 * otherwise festival. The image has a null content description and a plain Modifier.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selriren.nivbible.audiobible.R

@Suppress("ObjectLiteralToLambda")
internal object CalendarFestivalRowImage : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(painterResource(id = if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival), null, Modifier)
    }
}
