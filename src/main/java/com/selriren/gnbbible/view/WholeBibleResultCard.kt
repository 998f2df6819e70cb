/*
 * Renders one card of a whole-Bible search result list as a lazy-list item, given the item scope
 * and its index. The background colour is picked from the shared colour list by index. The body is
 * handed to WholeBibleResultCardContent, which gets every dependency this class holds plus the
 * index.
 */
package com.selriren.gnbbible.view

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds shared references rather than values, so each composition reads whatever colour list, view
 * model and results they hold at that moment.
 */
internal class WholeBibleResultCard(
    private val colorsList: AtomicReference<List<Color>?>,
    private val mainActivity: MainActivity,
    private val fontFamily: FontFamily,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val results: AtomicReference<List<verse>?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loading: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Card colours repeat once the index goes past 5
        val position = if (index > 5) {
            // With six colours, index 7 gives 7 % 6 = 1, so the eighth card reuses the second
            // colour. The colour list must be set and non-empty here.
            index % colorsList.get()!!.size
        } else {
            // Indices 0 to 5 index the colour list directly.
            index
        }
        Card(
            elevation = 10.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            backgroundColor = colorsList.get()!![position],
            content = WholeBibleResultCardContent(
                mainActivity,
                fontFamily,
                viewModel,
                results,
                index,
                clipboardManager,
                toast,
                loading,
                navController,
                context
            )
        )
    }
}
