/*
 * Supplies a click handler whose invocation has no effect.
 */
package com.selriren.nivbible.audiobible.view

internal object DailyVerseNoOpClick : () -> Unit {
    override fun invoke() {
    }
}
