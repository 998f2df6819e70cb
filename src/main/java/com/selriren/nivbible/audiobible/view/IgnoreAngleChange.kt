package com.selriren.nivbible.audiobible.view

/**
 * Default angle callback for the TTS dial; it ignores every angle it receives.
 */
internal object IgnoreAngleChange : (Float) -> Unit {
    /**
     * The object holds no state, so one instance serves every dial.
     */
    override fun invoke(angle: Float) { /* no-op */ }
}
