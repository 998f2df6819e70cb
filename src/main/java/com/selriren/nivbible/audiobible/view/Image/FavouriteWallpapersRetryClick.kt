/*
 * Click handler that rechecks connectivity and stores the Boolean result in a shared Compose
 * state, so readers of that state recompose.
 */
package com.selriren.nivbible.audiobible.view.image

import androidx.compose.runtime.MutableState
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.checkForInternet
import java.util.concurrent.atomic.AtomicReference

internal class FavouriteWallpapersRetryClick(
    val networkStatus: AtomicReference<MutableState<Boolean>?>,
    val mainActivity: MainActivity):
    () -> Unit {
    override fun invoke() {
        // Throws NullPointerException if the reference is still null when clicked.
        networkStatus.get()!!.value = checkForInternet(mainActivity)
    }
}
