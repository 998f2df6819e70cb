/*
 * Builds two search screens over one hoisted text field. The themed screen hands the trimmed query
 * and a stored book number to ThemeFivePager. The plain screen runs an Old Testament and a New
 * Testament query through verse_viewModel and lists both. Each screen keeps its query in a
 * remembered MutableState that SearchField writes on every keystroke, so each owns its own text
 * and loses it when it leaves composition. A query made only of whitespace counts as empty and
 * shows NothingSearched.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.selriren.gnbbible.view.ThemeFivePager
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.viewModel.BibleViewModel
import com.selriren.nivbible.audiobible.viewModel.verse_viewModel

// The search of theme five: a field, and the results on the pages of ThemeFivePager
@Composable
fun theme_Five_search(mainActivity: MainActivity, navController: NavHostController) {
    val query = remember { mutableStateOf("") }
    // A stored book number of 0 or below becomes 1, so 0 gives book 1 while 5 stays 5.
    val book = utils.sharedHelper.getInt(mainActivity, utils.booknum_key).takeIf { it > 0 } ?: 1
    Column {
        SearchField(query)
        // isBlank lets "   " show the hint, while " love " reaches the pager as "love".
        if (query.value.isBlank()) NothingSearched() else ThemeFivePager(mainActivity, navController, query.value.trim(), book)
    }
}

// The same search as a plain list whose rows copy, share or open the verse
@Composable
fun searcher(mainActivity: MainActivity, navController: NavHostController) {
    val query = remember { mutableStateOf("") }
    val verModel: verse_viewModel = viewModel()
    val vm: BibleViewModel = viewModel()
    val clipboardManager = LocalClipboardManager.current
    val text = query.value.trim()
    // Keyed on the trimmed text, so a new LiveData query is built only when the words change, not
    // when a trailing space is typed; emptyList is shown until the query first emits.
    val oldTest by remember(text) { verModel.displayOldTestment(text) }.observeAsState(emptyList())
    val newTest by remember(text) { verModel.displayNEWTestment(text) }.observeAsState(emptyList())
    Column {
        SearchField(query)
        if (text.isEmpty()) {
            NothingSearched()
        } else {
            // Old Testament hits come first, then New, each in the order its query returns.
            val results = oldTest + newTest
            LazyColumn {
                items(results.size) { index ->
                    val verse = results[index]
                    // Chapter and verse numbers are shown one higher than stored: chapter_num 2
                    // and verse_num 0 read "… 3 : 1".
                    val reference = vm.getBookname(verse.book_num) + " " + (verse.chapter_num + 1) + " : " + (verse.verse_num + 1)
                    Column(Modifier.fillMaxWidth().padding(10.dp)) {
                        Text(reference, fontWeight = FontWeight.Bold)
                        Text(verse.content)
                        Row {
                            // Copy and Share send the same text: the reference, a blank line, then
                            // the verse.
                            TextButton(onClick = {
                                clipboardManager.setText(AnnotatedString(reference + "\n\n" + verse.content))
                                utils.ToastMessage(mainActivity, mainActivity.getString(R.string.label_copied_successfully))
                            }) { Text(stringResource(R.string.daily_verse_copy)) }
                            TextButton(onClick = { ShareText(mainActivity, reference + "\n\n" + verse.content) }) { Text(stringResource(R.string.label_share)) }
                            // The route carries the stored numbers unshifted, in the same four
                            // space-then-slash segments as homeRoute.
                            TextButton(onClick = {
                                navController.navigate(Screen.home.route + "/${verse.book_num} /${verse.chapter_num} /${vm.getBookname(verse.book_num)} /${verse.verse_num}")
                            }) { Text(stringResource(R.string.label_read)) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Writes every edit straight into the caller's state, so the caller decides what the text means.
 */
@Composable
private fun SearchField(query: MutableState<String>) {
    OutlinedTextField(
        value = query.value,
        onValueChange = { query.value = it },
        label = { Text(stringResource(R.string.label_search)) },
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        singleLine = true
    )
}

// An empty search field searches nothing
@Composable
private fun NothingSearched() {
    Text(stringResource(R.string.label_type_a_word), Modifier.padding(16.dp))
}
