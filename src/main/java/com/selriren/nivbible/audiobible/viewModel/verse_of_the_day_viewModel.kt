/*
 * Reads every stored verse-of-the-day entry from bibleDatabase and hands the entries back newest
 * first.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.selriren.nivbible.audiobible.Entity.roomEntity.VerseDisplay
import com.selriren.nivbible.audiobible.dao.Verse_of_the_day_dao
import com.selriren.nivbible.audiobible.databases.bibleDatabase

class verse_of_the_day_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao: Verse_of_the_day_dao = bibleDatabase.getInstance(application).verseofthedaydao()

    // newest first
    fun getdata(): List<VerseDisplay> {
        // Sorted in memory: the larger timestamp comes first, and entries with equal timestamps
        // keep the dao's order.
        return dao.getAlldata().sortedByDescending { it.timestamp }
    }
}
