package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.Composable

internal val ComposableSingletonsCalendarKtClosure17: @Composable () -> Unit = {
}
