package com.selriren.nivbible.audiobible.ui.theme

import androidx.compose.ui.graphics.Color

// The colour of retry buttons and favourite marks
val DarkBlue = Color(0xFF043153)
