/*
 * Supplies a retry control's content as a composable function object: a refresh icon, then the
 * localized retry text, both in DarkBlue. Because it implements @Composable (RowScope) -> Unit, an
 * instance can fill any slot expecting that type.
 */
package com.selriren.nivbible.audiobible.view.image

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.nonScaledSp
import com.selriren.nivbible.audiobible.ui.theme.DarkBlue
import com.selriren.nivbible.audiobible.view.utils

internal class FavouriteImagesRetryLabel(val mainActivity: MainActivity) :
    @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The passed rowScope goes unused; the icon and text are placed in a new Row with no
        // modifiers.
        Row(modifier = Modifier) {

            Icon(
                painter = painterResource(id = R.drawable.refresh),
                contentDescription = "",
                modifier = Modifier.padding(end = 4.dp),
                tint = DarkBlue
            )

            // The text size comes from utils.default_fontSize through nonScaledSp, not from a
            // literal sp value.
            Text(
                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                color = DarkBlue,
                fontSize = utils.default_fontSize.nonScaledSp)

        }
    }
}
