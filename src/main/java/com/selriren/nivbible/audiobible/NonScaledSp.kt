package com.selriren.nivbible.audiobible

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// A text size in sp that ignores the system font scale
@Composable
fun getNonScaledSp(size: Int): TextUnit {
    // Dividing undoes the system font scale: 16 at scale 1.25 gives 12.8sp, which is drawn at 16.
    return (size / LocalDensity.current.fontScale).sp
}

val Int.nonScaledSp: TextUnit
    @JvmName("intNonScaledSp") @Composable get() = getNonScaledSp(this)
