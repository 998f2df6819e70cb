/*
 * Two quote screens that share one card: texteditor previews a quote the user types, and
 * textquoteseditor fetches a category's quotes from the Api. Both keep their quotes in a snapshot
 * state list. A tap on a card replaces that element with the next background index, which
 * recomposes the card. Favourites are written through the DAO directly from click handlers.
 */
package com.selriren.nivbible.audiobible.view.TextQuotes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.Entity.roomEntity.textfavourite
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.model.QuoteList
import com.selriren.nivbible.audiobible.view.BackBar
import com.selriren.nivbible.audiobible.view.ShareText
import com.selriren.nivbible.audiobible.view.utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private var text = true
private var textapi = true

fun setText(value: Boolean) {
    text = value
}

fun setTextapi(value: Boolean) {
    textapi = value
}

// A quote the user types, over a background a tap cycles, to copy or share
@Composable
fun texteditor(mainActivity: MainActivity, navController: NavHostController) {
    // A one-element list, so QuoteCard can replace element 0 on a tap just as it does in a fetched
    // list; it starts empty on background 0.
    val typed = remember { mutableStateOf("") }
    val quote = remember { mutableStateListOf(utils.Companion.verse("", "", "", "", 0)) }
    Column {
        BackBar(navController, stringResource(R.string.label_text_quotes))
        // Each keystroke rebuilds the quote with the new text and the current indeximage, so
        // typing keeps the background picked by tapping.
        OutlinedTextField(
            value = typed.value,
            onValueChange = {
                typed.value = it
                quote[0] = utils.Companion.verse("", "", "", it, quote[0].indeximage)
            },
            label = { Text(stringResource(R.string.label_type_your_quote)) },
            modifier = Modifier.fillMaxWidth().padding(8.dp)
        )
        // favourite = false hides the favourite button and skips the database check, since the
        // typed quote's id is empty.
        QuoteCard(mainActivity, quote, 0, favourite = false)
    }
}

// The quotes of a text category from the Api, each over a background a tap cycles; favourite, copy and share
@Composable
fun textquoteseditor(mainActivity: MainActivity, navController: NavHostController, imagecategoryid: String, imagecategoryname: String, index: String) {
    val quotes = remember { mutableStateListOf<utils.Companion.verse>() }
    val failed = remember { mutableStateOf(false) }
    // Keyed on imagecategoryid, so the request goes out when the screen enters composition and
    // again only if the category changes.
    LaunchedEffect(imagecategoryid) {
        // Null while Api.baseUrl is unset; the elvis below then marks the screen failed without
        // sending anything.
        val call = Api.getolybible()?.textQuotesApi(imagecategoryid)
        call?.enqueue(object : Callback<QuoteList> {
            override fun onResponse(call: Call<QuoteList>, response: Response<QuoteList>) {
                mainActivity.runOnUiThread {
                    // An unsuccessful response has a null body, so it counts as failed just like a
                    // reply without data.
                    val data = response.body()?.data
                    failed.value = data == null
                    quotes.clear()
                    // Each quote becomes verse(author, empty title, text_id as id, text,
                    // background 0); clearing first means a repeated reply replaces the list.
                    data?.forEach { quotes.add(utils.Companion.verse(it.author, "", it.text_id, it.text, 0)) }
                }
            }

            override fun onFailure(call: Call<QuoteList>, t: Throwable) {
                mainActivity.runOnUiThread { failed.value = true }
            }
        }) ?: run { failed.value = true }
    }
    Column {
        BackBar(navController, imagecategoryname)
        if (failed.value) Text(stringResource(R.string.Please_check_your_internet_Connection), Modifier.padding(16.dp))
        LazyColumn {
            items(quotes.size) { QuoteCard(mainActivity, quotes, it, favourite = true) }
        }
    }
}

// A quote over its background, which a tap moves to the next of utils.verseBackground
@Composable
private fun QuoteCard(mainActivity: MainActivity, quotes: MutableList<utils.Companion.verse>, index: Int, favourite: Boolean) {
    val quote = quotes[index]
    val favourites = remember { bibleDatabase.getInstance(mainActivity).textfavdao() }
    // Keyed on the quote id: a background tap keeps the id and so skips the lookup, and && skips
    // the lookup entirely for non-favourite cards.
    val kept = remember(quote.id) { mutableStateOf(favourite && favourites.checkfavertext(quote.id)) }
    val clipboardManager = LocalClipboardManager.current
    // The text with the author on a second line after '- ', or the text alone when the author is
    // empty; copy and share both use it.
    val shared = quote.text + if (quote.author.isEmpty()) "" else "\n- " + quote.author
    // A tap stores the next background index modulo the list size: with three colours, index 2
    // wraps to 0. indeximage must start within verseBackground's range.
    Card(
        Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clickable { quotes[index] = utils.Companion.verse(quote.author, quote.title, quote.id, quote.text, (quote.indeximage + 1) % utils.verseBackground.size) },
        backgroundColor = utils.verseBackground[quote.indeximage]
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(quote.text, color = Color.White)
            Text(quote.author, color = Color.White, fontWeight = FontWeight.Bold)
            Row {
                if (favourite) {
                    // Toggles on the remembered state, then re-reads the table so the label
                    // follows what was actually stored; the quote id serves as the favourite's
                    // key.
                    TextButton(onClick = {
                        if (kept.value) favourites.deletefavtext(quote.id) else favourites.insertimage(textfavourite(quote.id, quote.id, quote.text, quote.author))
                        kept.value = favourites.checkfavertext(quote.id)
                    }) { Text(stringResource(if (kept.value) R.string.label_remove_favourite else R.string.label_add_favourite), color = Color.White) }
                }
                TextButton(onClick = {
                    clipboardManager.setText(AnnotatedString(shared))
                    utils.ToastMessage(mainActivity, mainActivity.getString(R.string.label_copied_successfully))
                }) { Text(stringResource(R.string.daily_verse_copy), color = Color.White) }
                TextButton(onClick = { ShareText(mainActivity, shared) }) { Text(stringResource(R.string.label_share), color = Color.White) }
            }
        }
    }
}
