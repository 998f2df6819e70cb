/*
 * Holds one composable lambda that draws nothing when called.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.Composable

internal object AfterSubscriptionContent {
    val emptyContent: @Composable () -> Unit = {
    }
}
