/*
 * Supplies the content of a retry button as a composable lambda over RowScope. The content is a
 * refresh icon followed by a retry label, both tinted DarkBlue.
 */
package com.selriren.nivbible.audiobible.view.Image

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.nonScaledSp
import com.selriren.nivbible.audiobible.ui.theme.DarkBlue
import com.selriren.nivbible.audiobible.view.utils

/**
 * The RowScope receiver passed in is never used, because the content wraps itself in its own Row.
 */
internal class ImagesRetryLabel(private val mainActivity: MainActivity) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(outlinedButton: RowScope) {
        // Retry button content: refresh icon followed by the retry label
        Row {
            // The positional arguments are painter, an empty content description, modifier and
            // tint. The 4 dp end padding keeps the icon apart from the label.
            Icon(
                painterResource(id = R.drawable.refresh),
                "",
                Modifier.padding(end = 4.dp),
                DarkBlue
            )
            // The label comes from the activity's resources, so it follows the current locale. Its
            // size is utils.default_fontSize passed through nonScaledSp.
            Text(
                mainActivity.resources.getString(R.string.feedbace_Retry),
                color = DarkBlue,
                fontSize = utils.default_fontSize.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}
