/*
 * A suspend callback that scrolls the held row state to index 1, then loads the saved hour and
 * minutes from shared settings into their Compose states. It then hands those two states and the
 * timestamp state to NotfiicationTime. Every AtomicReference must already hold a value, since each
 * get() is forced with !!.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

import com.selriren.nivbible.audiobible.MainActivity

internal class SideMenuNotificationTimePicker(
    private val themeFiveLazyRowState: AtomicReference<LazyListState?>,
    private val hour: AtomicReference<MutableState<Int>?>,
    private val mainActivity: MainActivity,
    private val minutes: AtomicReference<MutableState<Int>?>,
    private val timestamp: AtomicReference<MutableState<Long>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        themeFiveLazyRowState.get()!!.animateScrollToItem(1)
        // Hour and minutes are filled before the call below, so NotfiicationTime receives states
        // that already hold the stored values.
        hour.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.hour)
        minutes.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.minities)
        NotfiicationTime(mainActivity, hour.get()!!, minutes.get()!!, timestamp.get()!!)
    }
}
