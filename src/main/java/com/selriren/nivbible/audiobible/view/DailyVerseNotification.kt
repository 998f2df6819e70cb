/*
 * Schedules one repeating daily alarm at a picked time, and each time it rings, records a verse
 * not recorded before and posts it as a notification. The picker saves hour and minute to
 * preferences, updates the caller's state and hands both to the scheduler, whose first ring time
 * comes back as the timestamp. The receiver lists every book, chapter and verse index, drops those
 * already recorded, picks one at random, stores it and trims the record.
 */
package com.selriren.nivbible.audiobible.view

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat

import com.selriren.nivbible.audiobible.Entity.roomEntity.VerseDisplay
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.databases.bibleDatabase

import java.util.Calendar

// how many verses of the day are kept; beyond it the oldest is dropped
const val versesOfTheDayKept = 30

// Picks the daily notification's time, stores it and schedules the daily verse at it
fun NotfiicationTime(mainActivity: MainActivity, hour: MutableState<Int>, minutes: MutableState<Int>, timestamp: MutableState<Long>) {
    // The picker opens on the current state values in 12-hour form; if it is cancelled, nothing is
    // stored or scheduled.
    TimePickerDialog(mainActivity, { _, pickedHour, pickedMinute ->
        utils.sharedHelper.putInt(mainActivity, utils.hour, pickedHour)
        utils.sharedHelper.putInt(mainActivity, utils.minities, pickedMinute)
        hour.value = pickedHour
        minutes.value = pickedMinute
        timestamp.value = scheduleDailyVerse(mainActivity, pickedHour, pickedMinute)
    }, hour.value, minutes.value, false).show()
}

// A daily alarm at the time, from its next coming; answers when it first rings
fun scheduleDailyVerse(context: Context, hour: Int, minute: Int): Long {
    val time = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // A time not later than now moves to the next day: at 09:30, picking 09:00 gives 09:00
        // tomorrow.
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }.timeInMillis
    // The same request code and intent give the same PendingIntent each time, so scheduling again
    // replaces the earlier alarm rather than adding a second one.
    val alarm = PendingIntent.getBroadcast(
        context, 0, Intent(context, DailyVerseReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY, alarm)
    return time
}

// The daily alarm: records a verse of the day, not one recorded before, and posts it as a notification
class DailyVerseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val db = bibleDatabase.getInstance(context)
        val verses = db.versedao()
        val days = db.verseofthedaydao()
        // Verse indices run from 0 to versecount minus one, so a chapter of 3 verses adds indices
        // 0, 1 and 2; checker receives the index as a string.
        val candidates = verses.getAllbooknum().flatMap { book ->
            verses.getAllversenumByBooknum(book).flatMap { chapter ->
                (0 until verses.versecount(book, chapter)).map { Triple(book, chapter, it) }
            }
        }.filter { (book, chapter, verse) -> !days.checker(book, chapter, verse.toString()) }
        // When every verse is already recorded, the receiver returns without storing or notifying.
        val (book, chapter, verse) = candidates.randomOrNull() ?: return
        days.insertData(VerseDisplay(System.currentTimeMillis(), book, chapter, verse.toString()))
        // Checked after the insert, and deleteFirst runs at most once per ring, so 31 rows drop to
        // 30.
        if (days.getAlldata().size > versesOfTheDayKept) days.deleteFirst()

        // Chapter and verse are shown one higher than stored, so stored values 0 and 4 read as 1 :
        // 5.
        val text = db.bookDao().getBookName(book) + " " + (chapter + 1) + " : " + (verse + 1) + "  " + verses.getVerse(book, chapter, verse)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("daily_verse", context.getString(R.string.label_dailyverse), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val open = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, "daily_verse")
            .setSmallIcon(R.drawable.ic_verse_of_the_day)
            .setContentTitle(context.getString(R.string.label_dailyverse))
            .setContentText(text)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed id 1 makes each day's notification replace one that is still showing.
        manager.notify(1, notification)
    }
}
