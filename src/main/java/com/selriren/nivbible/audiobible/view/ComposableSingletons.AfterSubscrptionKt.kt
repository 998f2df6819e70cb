package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAfterSubscrptionKt {
    val lambda1: @Composable () -> Unit = {
    }
}
