/*
 * Renders the second option's caption, the text-to-speech choice, as centred black text in the
 * regular font, with the string read from the activity's resources. It is a composable lambda
 * object for a @Composable () -> Unit slot and sits beside the click handler that opens the
 * text-to-speech sheet.
 */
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

internal class ChooseTextToSpeechLabel(
    private val mainActivity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // It keeps the same padding, font size and alignment as the audio label, so only the
        // string resource tells the two options apart.
        Text(
            text = mainActivity.resources.getString(R.string.choose_audio_texttospeech_option2),
            modifier = Modifier.padding(top = 11.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
    }
}
