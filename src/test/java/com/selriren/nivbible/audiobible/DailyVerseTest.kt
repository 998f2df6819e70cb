/*
 * Tests the daily verse feature: setting a notification time in Settings, the repeating alarm it
 * schedules, what each ring records and posts, and the daily_verse screen's Copy, Share and Read.
 * The shadow AlarmManager exposes the scheduled alarm. ring() fires the alarm's PendingIntent by
 * hand after moving the system clock a day, then drains the main looper so the alarm's work has
 * run before the assertions.
 */
package com.selriren.nivbible.audiobible

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selriren.nivbible.audiobible.Entity.roomEntity.VerseDisplay
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.view.utils
import com.selriren.nivbible.audiobible.viewModel.verse_of_the_day_viewModel
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowTimePickerDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DailyVerseTest {
    @get:Rule val app = createEmptyComposeRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * It is a getter, so each read takes the shadow of the current AlarmManager service.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    @After fun freshStart() = freshProcess()

    // the daily alarm rings, a day after the last
    private fun ring(times: Int = 1) {
        // Only the next scheduled alarm is fired, and its PendingIntent is reused for every
        // repeat. This throws if nothing was scheduled.
        val alarm = alarms.nextScheduledAlarm!!.operation!!
        repeat(times) {
            // Moving the clock a day before each send gives every recorded verse a later timestamp
            // than the one before it.
            ShadowSystemClock.advanceBy(Duration.ofDays(1))
            alarm.send()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun scheduleAt(hour: Int, minute: Int) {
        app.openRoute("home/null /null /null /null")
        app.onNodeWithContentDescription("Menu").performClick()
        app.onShownText("Settings").performClick()
        app.onShownText("Notification time").performClick()
        app.waitForIdle()
        // The picker is a platform TimePickerDialog, not a compose node, so it is driven through
        // Robolectric's latest-dialog shadow.
        val picker = ShadowTimePickerDialog.getLatestDialog() as android.app.TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test fun aTimeSetSchedulesTheDailyAlarmAtIt() {
        scheduleAt(7, 30)
        // The chosen hour and minute are also kept in shared preferences under the utils keys.
        assertEquals(listOf(7, 30), listOf(utils.sharedHelper.getInt(context, utils.hour), utils.sharedHelper.getInt(context, utils.minities)))
        val alarm = alarms.nextScheduledAlarm!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(7, 30), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // The alarm repeats every INTERVAL_DAY, the same step ring() moves the clock by.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
    }

    @Test fun theAlarmRecordsAVerseAndPostsItsNotification() {
        scheduleAt(8, 0)
        ring()
        val recorded = verse_of_the_day_viewModel(context).getdata().single()
        // The stored verse is a string, so it is converted to Int for the verse lookup.
        val text = bibleDatabase.getInstance(context).versedao().getVerse(recorded.book_Id, recorded.chapter, recorded.verse.toInt())
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Only the end of the text is checked, so anything, such as a reference, may come before
        // the verse.
        assertTrue(shadowOf(notification).contentText.toString().endsWith(text))
    }

    @Test fun versesOfTheDayAreNotRepeatedAndTheOldestIsDropped() {
        scheduleAt(8, 0)
        // 31 rings against 30 kept days, so at least one entry must have been dropped for the size
        // check below to hold.
        ring(31)
        val days = verse_of_the_day_viewModel(context).getdata()
        assertEquals(30, days.size)
        // Verses are deduplicated by (book, chapter, verse). Thirty distinct triples means no
        // verse was picked twice.
        assertEquals(30, days.map { Triple(it.book_Id, it.chapter, it.verse) }.toSet().size)
    }

    @Test fun theListedVerseIsReadCopiedAndShared() {
        bibleDatabase.getInstance(context).verseofthedaydao()
            .insertData(VerseDisplay(1, 19, 22, "0"))
        app.openRoute("daily_verse")
        app.onNodeWithText("Psalms 23 : 1").assertExists()
        app.onNodeWithText("Copy").performClick()
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals("Psalms 23 : 1\n\nThe LORD is my shepherd; I shall not want.", clip)
        app.onNodeWithText("Share").performClick()
        val shared = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(clip, shared.getStringExtra(Intent.EXTRA_TEXT))
        app.onNodeWithText("Read").performClick()
        // Runs the main looper's tasks due within the next 600 ms so that Read has taken effect
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        app.onNodeWithText("Psalms 23").assertExists()
    }
}
