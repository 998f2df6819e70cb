/*
 * Retry handler that re-checks connectivity and writes the result into the shared network-status
 * state, so composables reading it recompose.
 */
package com.selriren.nivbible.audiobible.view.Image

import androidx.compose.runtime.MutableState
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.checkForInternet
import java.util.concurrent.atomic.AtomicReference

internal class QuotesRetryClick(
    private val networkStatus: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // Throws if the reference does not yet hold a state.
        networkStatus.get()!!.value = checkForInternet(mainActivity)
    }
}
