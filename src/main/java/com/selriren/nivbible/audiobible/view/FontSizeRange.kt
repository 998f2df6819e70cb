package com.selriren.nivbible.audiobible.view

import androidx.compose.ui.unit.TextUnit

// The sizes a title may shrink between to fit its line
data class FontSizeRange(
    val min: TextUnit,
    val max_XSAIIZE: TextUnit
)
