/*
 * Click handler for one entry of a font list. It stores that entry's text under the utils.fontis
 * key through utils.sharedHelper, reads the stored value back into valuegetter, then maps that
 * name to a bundled font resource placed in fonterFamily. Compose readers of the two MutableState
 * values pick up the new name and family after invoke returns.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.selriren.nivbible.audiobible.Entity.roomEntity.fontsetter
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R

import java.util.concurrent.atomic.AtomicReference

class ChooseFontClick (
    private val mainActivity: MainActivity,
    private val textlist: AtomicReference<List<fontsetter>?>,
    private val index: Int,
    private val valuegetter: MutableState<String>,
    private val fonterFamily: MutableState<FontFamily>
    ): () -> Unit {
    override fun invoke() {
        // textlist must hold a non-null list with index in range, or !! throws a
        // NullPointerException or the lookup throws IndexOutOfBoundsException.
        utils.sharedHelper.putString(mainActivity, utils.fontis, textlist.get()!![index].text)
        // The name comes from the stored copy read back, not from the list entry, and a null read
        // throws.
        valuegetter.value =  utils.sharedHelper.getString(mainActivity, utils.fontis)!!
        // Matches are exact and case-sensitive. Any unmatched name, including an empty one, falls
        // through to the gillsansmedium resource in the last branch.
        if (valuegetter.value == "Kohinoordevanagar"){
            fonterFamily.value = FontFamily(Font(R.font.kohinoordevanagariregular))
        } else if (valuegetter.value == "Euphemia") {
            fonterFamily.value = FontFamily(Font(R.font.regular))
        } else if (valuegetter.value == "Athelas") {
            fonterFamily.value = FontFamily(Font(R.font.athelasregular))
        } else if (valuegetter.value == "PlayfairDisplay") {
            fonterFamily.value = FontFamily(Font(R.font.playfairdisplayregular))
        } else if (valuegetter.value == "OpenSans") {
            fonterFamily.value = FontFamily(Font(R.font.opensans))
        } else if (valuegetter.value == "AmericanTypewriter") {
            fonterFamily.value = FontFamily(Font(R.font.americantypewriterregular))
        } else if (valuegetter.value == "FlamaSemicondensed") {
            fonterFamily.value = FontFamily(Font(R.font.flamasemicondensed))
        } else {fonterFamily.value = FontFamily(Font(R.font.gillsansmedium))}
    }

}
