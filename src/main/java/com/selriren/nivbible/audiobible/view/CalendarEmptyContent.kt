/*
 * A singleton implementing the no-argument composable function type, for slots that need a value
 * but should show no content.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.Composable

@Suppress("ObjectLiteralToLambda")
internal object CalendarEmptyContent : @Composable () -> Unit {
    // Intentionally renders nothing.
    @Composable
    override fun invoke() {
    }
}
