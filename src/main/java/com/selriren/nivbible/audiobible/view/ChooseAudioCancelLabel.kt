package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.getNonScaledSp

internal class ChooseAudioCancelLabel(
    private val mainActivity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val string = mainActivity.resources.getString(R.string.choose_audio_texttospeech_cancel)
        val family = FontFamily(Font(R.font.regular))
        val white = Color.White
        Text(
            text = string,
            modifier = Modifier.padding(top = 11.dp),
            color = white,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = family,
            textAlign = TextAlign.Center
        )
    }
}
