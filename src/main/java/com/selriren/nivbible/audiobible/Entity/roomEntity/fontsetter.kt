package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.compose.ui.text.font.FontFamily

// A font the reading screen offers: its name and its family
data class fontsetter(
    val text: String,
    val fontStyle: FontFamily
)
