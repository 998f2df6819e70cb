package com.selriren.nivbible.audiobible.view

internal object DailyVerseDailyVerseClosure1x1x1x2 : () -> Unit {
    override fun invoke() {
    }
}
