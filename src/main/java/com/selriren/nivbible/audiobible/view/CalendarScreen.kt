/*
 * Shows a month grid with its noted days and today marked, the month's festivals beneath it, and
 * dialogs for a day's note and for reading one festival. The shown month is a Calendar held at day
 * 1, and the arrows swap it for a moved clone. Each change of month or year re-keys the note query
 * and the festival read. Festivals come from local storage; a year missing there is fetched once
 * from the network and stored row by row, and a counter bump then makes the shown month read them
 * again. Notes go through calendar_note_viewModel, which the day dialog reads, updates, inserts
 * and deletes.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.Entity.roomEntity.calendar_notes
import com.selriren.nivbible.audiobible.Entity.roomEntity.local_festival_srorage
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.model.FestivalList
import com.selriren.nivbible.audiobible.viewModel.calendar_note_viewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The festival calendar: a month with its noted days marked and today shown, the month's festivals, and a
// day's note
@Composable
fun CalendarScreen(mainActivity: MainActivity, navController: NavHostController) {
    val notes: calendar_note_viewModel = viewModel()
    val festivals = remember { bibleDatabase.getInstance(mainActivity).festivaldao() }
    // Day 1 matters twice. MonthDays reads the weekday of this date as the month's first column.
    // Also, moving a month from day 1 never clamps, whereas the 31st moved into February would
    // land on the 28th or 29th and drift.
    val shown = remember { mutableStateOf(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }) }
    // Locale.ENGLISH keeps the name, such as "March", the same on every device, and the fetch
    // stores the same form in each festival's month field, so the two match.
    val month = SimpleDateFormat("MMMM", Locale.ENGLISH).format(shown.value.time)
    val year = shown.value.get(Calendar.YEAR)
    // Keyed by month and year, so moving to another month starts a new query; until that query
    // first yields, no day is marked.
    val noted by remember(month, year) { notes.getdate(month, year) }.observeAsState(emptyList())
    // bumped when a year's festivals are stored, so that the month shown then reads them
    val stored = remember { mutableStateOf(0) }
    // Read straight from storage during composition rather than observed, so rows stored later
    // appear only when month, year or the stored counter changes.
    val monthFestivals = remember(month, year, stored.value) { mutableStateOf(festivals.get_everymonth_festivals(month, year.toString())) }
    // Keyed by year, so a failure flag is cleared on moving to another year but kept across the
    // months of the same year.
    val offline = remember(year) { mutableStateOf(false) }
    val day = remember { mutableStateOf<Int?>(null) }
    val reading = remember { mutableStateOf<local_festival_srorage?>(null) }

    // a year's festivals are fetched once, then read from storage
    LaunchedEffect(year) {
        // The effect runs on first composition and again on each change of year, not of month; a
        // year already in storage costs no request.
        if (festivals.isavaiable(year.toString())) return@LaunchedEffect
        // When Api.getolybible gives null, call is null and enqueue is skipped, so the trailing
        // run block marks the screen offline; enqueue returns Unit, never null.
        val call = Api.getolybible()?.festivalsApi(year)
        // The callback keeps the year its effect started with, so its rows land under that year
        // even if another year is shown by the time it answers.
        call?.enqueue(object : Callback<FestivalList> {
            override fun onResponse(call: Call<FestivalList>, response: Response<FestivalList>) {
                mainActivity.runOnUiThread {
                    // A null body or null data list stores nothing, yet the counter is still
                    // bumped and offline stays false, so an empty month shows the no-festival
                    // text.
                    response.body()?.data?.forEach {
                        // Dates are read as yyyy-MM-dd and the English month name is taken from
                        // them, so a date whose middle field is 12 is filed under "December".
                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it.date)!!
                        val name = SimpleDateFormat("MMMM", Locale.ENGLISH).format(date)
                        // Skips a festival already stored with the same date, month and year, so a
                        // repeated fetch does not double its rows.
                        if (!festivals.checkisthere(it.date, name, year.toString())) {
                            festivals.insertdata(local_festival_srorage(date = it.date, month = name, year = year, timestamp = date.time, title = it.title, text = it.text))
                        }
                    }
                    stored.value += 1
                }
            }

            override fun onFailure(call: Call<FestivalList>, t: Throwable) {
                // Marks the screen offline, so an empty month asks for a connection instead of
                // saying there are no festivals.
                mainActivity.runOnUiThread { offline.value = true }
            }
        }) ?: run { offline.value = true }
    }

    Column {
        Box(Modifier.fillMaxWidth().height(80.dp)) { CalendarBanner() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A clone is moved and assigned, leaving the held Calendar untouched. Moving the held
            // one in place and assigning it back would compare equal to itself, and nothing would
            // recompose.
            IconButton(onClick = { shown.value = (shown.value.clone() as Calendar).apply { add(Calendar.MONTH, -1) } }) {
                Icon(Icons.Default.KeyboardArrowLeft, stringResource(R.string.label_previous_month))
            }
            Text("$month $year", Modifier.weight(1f), textAlign = TextAlign.Center, fontWeight = FontWeight.Bold)
            IconButton(onClick = { shown.value = (shown.value.clone() as Calendar).apply { add(Calendar.MONTH, 1) } }) {
                Icon(Icons.Default.KeyboardArrowRight, stringResource(R.string.label_next_month))
            }
        }
        MonthDays(shown.value, noted) { day.value = it }
        LazyColumn {
            item { Box(Modifier.size(60.dp)) { CalendarFestivalListImage() } }
            // While the fetch is still running, offline is false, so an empty month shows the
            // no-festival text rather than the connection text.
            if (monthFestivals.value.isEmpty()) {
                item {
                    Text(
                        stringResource(if (offline.value) R.string.Please_check_your_internet_Connection else R.string.label_no_festival),
                        Modifier.padding(12.dp)
                    )
                }
            }
            items(monthFestivals.value.size) { index ->
                val festival = monthFestivals.value[index]
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(40.dp)) { CalendarFestivalRowImage() }
                    Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                        Text(festival.title, fontWeight = FontWeight.Bold)
                        Text(festival.date)
                        // Share and Read share a line of their own, which their contents fill
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The shared text is the title, the date in brackets, a blank line,
                            // then the festival's text.
                            Button(onClick = { ShareText(mainActivity, festival.title + " (" + festival.date + ")\n\n" + festival.text) }, modifier = Modifier.weight(1f)) {
                                CalendarShareLabel(this)
                            }
                            Button(onClick = { reading.value = festival }, modifier = Modifier.weight(1f)) { CalendarReadLabel(this) }
                        }
                    }
                }
            }
        }
    }
    day.value?.let { DayNote(notes, it, month, year, shown.value, day) }
    reading.value?.let { festival ->
        Dialog(onDismissRequest = { reading.value = null }) {
            Card {
                Column(Modifier.padding(16.dp)) {
                    Box(Modifier.size(60.dp)) { CalendarFestivalReadingImage() }
                    Text(festival.title, fontWeight = FontWeight.Bold)
                    Text(festival.text)
                    Button(onClick = { reading.value = null }, content = CalendarReadingCloseLabel)
                }
            }
        }
    }
}

// The month's days by week; a day with a note is marked, today stands out, a tap opens the day's note
@Composable
private fun MonthDays(month: Calendar, noted: List<Int>, open: (Int) -> Unit) {
    val today = Calendar.getInstance()
    val isThisMonth = today.get(Calendar.YEAR) == month.get(Calendar.YEAR) && today.get(Calendar.MONTH) == month.get(Calendar.MONTH)
    // Counts the blank cells before day 1, with Sunday as the first column. DAY_OF_WEEK runs from
    // 1 for Sunday to 7 for Saturday, so a month starting on Wednesday gives 3. This relies on
    // month being at day 1.
    val first = month.get(Calendar.DAY_OF_WEEK) - 1
    // The number of rows is (first + days + 6) / 7, a rounded-up division: with 3 blanks and 31
    // days, 40 / 7 gives 5 weeks.
    val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    (0 until (first + days + 6) / 7).forEach { week ->
        Row {
            (0 until 7).forEach { weekday ->
                val date = week * 7 + weekday - first + 1
                Box(Modifier.weight(1f).height(40.dp), contentAlignment = Alignment.Center) {
                    // Each cell's date is its index minus the blanks plus one. With 3 blanks, the
                    // first row holds -2, -1 and 0, which stay empty, then 1 to 4.
                    if (date in 1..days) {
                        Column(
                            Modifier
                                .background(if (isThisMonth && date == today.get(Calendar.DAY_OF_MONTH)) Color(0xFFFCC2D0) else Color.Transparent)
                                .clickable { open(date) },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text("$date")
                            if (date in noted) Text("•", color = Color.Red)
                        }
                    }
                }
            }
        }
    }
}

// A day's note: title and text; saving a day that has a note updates it
@Composable
private fun DayNote(notes: calendar_note_viewModel, date: Int, month: String, year: Int, shown: Calendar, day: MutableState<Int?>) {
    // Checked once per date; it decides the prefilled fields and whether Delete is live while the
    // dialog shows that date.
    val exists = remember(date) { notes.check_note(date, month, year) }
    val title = remember(date) { mutableStateOf(if (exists) notes.gettitle(date, month, year) else "") }
    val text = remember(date) { mutableStateOf(if (exists) notes.getnote(date, month, year) else "") }
    Dialog(onDismissRequest = { day.value = null }) {
        Card {
            Column(Modifier.padding(16.dp)) {
                Text("$date $month $year", fontWeight = FontWeight.Bold)
                OutlinedTextField(title.value, { title.value = it }, placeholder = CalendarNoteTitlePlaceholder)
                OutlinedTextField(text.value, { text.value = it }, placeholder = CalendarNoteTextPlaceholder)
                Row {
                    // Checks again at tap time, then updates the note or inserts one. A new note's
                    // timestamp is a clone of the shown Calendar set to this date, so it carries
                    // the time of day at which the screen was opened.
                    Button(onClick = {
                        if (notes.check_note(date, month, year)) notes.update_note(date, month, year, text.value, title.value)
                        else notes.insertdata(calendar_notes(date, month, year, title.value, text.value, (shown.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, date) }.timeInMillis))
                        day.value = null
                    }, content = CalendarSaveChangesLabel)
                    // Delete is offered only for a note that existed when the dialog opened;
                    // otherwise a disabled button holds its place.
                    if (exists) {
                        Button(
                            onClick = { notes.delete_note(date, month, year); day.value = null },
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Red),
                            content = CalendarDeleteLabel
                        )
                    } else {
                        TextButton(onClick = {}, enabled = false, content = CalendarDisabledDeleteLabel)
                    }
                    TextButton(onClick = { day.value = null }, content = CalendarCancelLabel)
                }
                TextButton(onClick = { day.value = null }, content = CalendarNoteCloseLabel)
            }
        }
    }
}
