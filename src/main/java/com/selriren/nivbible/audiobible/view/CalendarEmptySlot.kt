/*
 * Emits nothing, for composable slots that must be filled but should stay blank.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.Composable

internal val CalendarEmptySlot: @Composable () -> Unit = {
}
