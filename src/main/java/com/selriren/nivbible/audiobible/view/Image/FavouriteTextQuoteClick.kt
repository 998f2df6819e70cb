/*
 * Handles a tap on a favourite text quote. It starts the shared media player, marks this index as
 * selected, and rebuilds the verse at the same index from the stored favourite, advancing its
 * background image index. Every AtomicReference must be non-null before a tap.
 */
package com.selriren.nivbible.audiobible.view.image

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.selriren.nivbible.audiobible.Entity.roomEntity.textfavourite
import com.selriren.nivbible.audiobible.view.utils
import java.util.concurrent.atomic.AtomicReference

internal class FavouriteTextQuoteClick(
    private val mMediaPlayer: MediaPlayer, private val selectedindex: AtomicReference<MutableState<Int>?>,
    private val index: Int,
    private val tempArray: AtomicReference<SnapshotStateList<utils.Companion.verse>?>,
    private val getalldata: AtomicReference<List<textfavourite>?>
) : () -> Unit {
    override fun invoke() {
        mMediaPlayer.start()
        selectedindex.get()!!.value = index
        // Cycle to the next background image, wrapping around to the first
        val imageI = if (tempArray.get()!![index].indeximage == utils.verseBackground.size - 1) {
            // With five backgrounds, index 4 wraps to 0 and index 2 becomes 3.
            0
        } else {
            tempArray.get()!![index].indeximage + 1
        }
        // Assigning into the SnapshotStateList is a state write that Compose observes, and the
        // second field is left empty.
        tempArray.get()!![index] = utils.Companion.verse(
            getalldata.get()!![index].author,
            "",
            getalldata.get()!![index].text_id,
            getalldata.get()!![index].text,
            imageI
        )


    }

}
