/*
 * Holds ready-made composable lambdas for an about screen: an app icon image and three white text
 * labels that read the feedback, share and rate strings from resources. The labels share one
 * style, built from utils.fontsizefortoppar through nonScaledSp and the regular font resource, so
 * a style change has to be made in all three.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.nonScaledSp

internal object AboutUsContent {
    /**
     * No size is set here, so FillBounds stretches the drawable to whatever bounds the caller
     * gives, ignoring its aspect ratio.
     */
    val appIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.playstoreicon),
            contentDescription = "",
            modifier = Modifier,
            contentScale = ContentScale.FillBounds
        )
    }
    /**
     * The RowScope receiver means each label can only be invoked inside a row scope, which is the
     * type Material button content slots take.
     */
    val feedbackLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.feedback),
            color = Color.White,
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
    val shareTheAppLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.share_the_app),
            color = Color.White,
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
    val rateTheAppLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.rate_the_app),
            color = Color.White,
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
