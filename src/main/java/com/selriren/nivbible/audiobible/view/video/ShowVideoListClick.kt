/*
 * Click action that sets both the top-level selecte flag and the held Compose state to false.
 */
package com.selriren.nivbible.audiobible.view.video

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

class ShowVideoListClick(private val arangement:AtomicReference<MutableState<Boolean>?>) :() -> Unit {

    override operator fun invoke(){
        selecte = false
        // Throws if the reference still holds null.
        arangement.get()!!.value=false
    }
}
