/*
 * Calls view models and DAOs directly, with no UI, against the database from
 * bibleDatabase.getInstance. It covers verse lookup and search, bookmarks, notes, favourites,
 * mark-as-read counts, verse of the day and banners. InstantTaskExecutorRule runs architecture
 * components' background tasks at once. now() relies on that to read a LiveData value
 * synchronously.
 */
package com.selriren.nivbible.audiobible

import android.app.Application
import androidx.arch.core.executor.testing.InstantTaskExecutorRule
import androidx.lifecycle.LiveData
import com.selriren.nivbible.audiobible.Entity.roomEntity.*
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.model.homebannerData
import com.selriren.nivbible.audiobible.repository.MarkRep
import com.selriren.nivbible.audiobible.viewModel.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule val instant = InstantTaskExecutorRule()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db get() = bibleDatabase.getInstance(app)

    @After fun freshStart() = freshProcess()

    /**
     * Returns the value delivered while the observer registers. The !! throws if the LiveData held
     * no value yet. The observer is never removed.
     */
    private fun <T> LiveData<T>.now(): T { var v: T? = null; observeForever { v = it }; return v!! }

    @Test fun verseTextAndSearch() {
        val verses = verse_viewModel(app)
        // getverse(1, 0, 0) is Genesis 1:1, so chapter and verse indices start at zero while the
        // book number starts at one.
        assertEquals("In the beginning God created the heaven and the earth.", verses.getverse(1, 0, 0))
        assertTrue(verses.checkverse(book_num = 43, chapter_num = 2))
        assertFalse(verses.checkverse(book_num = 2, chapter_num = 0))
        // readAllverse(19, 22) gives Psalm 23: six verses numbered 0 to 5.
        assertEquals((0..5).toList(), verses.readAllverse(19, 22).now().map { it.verse_num })
        // The phrase appears once in the Old Testament search, at book 19 verse 0, and not at all
        // in the New Testament search.
        assertEquals(listOf(19 to 0), verses.displayOldTestment("my shepherd").now().map { it.book_num to it.verse_num })
        assertTrue(verses.displayNEWTestment("my shepherd").now().isEmpty())
        // Searching book 43 alone for "loved" finds verse numbers 15 and 18.
        assertEquals(listOf(15, 18), verses.displayContentByBook(43, "loved").now().map { it.verse_num })
    }

    @Test fun duplicatesAreIgnoredAndDeleteRemovesOnlyTheVerseNamed() {
        val bookmarks = Bookmark_viewModel(app)
        // Verse 15 is inserted twice, yet two rows remain, so a second insert of the same book,
        // chapter and verse is ignored.
        listOf(15, 16, 15).forEach { bookmarks.InsertBook(Bookmarks(43, 2, it)) }
        assertEquals(2, bookmarks.getAllBookmarkRecord.now().size)
        bookmarks.deleteBookmark(43, 2, 15)
        assertTrue(bookmarks.BookmarkChecker(43, 2, 16))
        val notes = Note_viewModel(app)
        notes.InsertNote(NoteEntity(1, 0, 0, "first", 1))
        // There are two notes on the same verse. getNote returns the first, and deleteNote then
        // removes both, leaving only the note on verse 1.
        notes.InsertNote(NoteEntity(1, 0, 0, "second", 2))
        notes.InsertNote(NoteEntity(1, 0, 1, "next", 3))
        assertEquals("first", notes.getNote(1, 0, 0))
        notes.deleteNote(1, 0, 0)
        assertEquals(listOf("next"), notes.NoteLiveData.now().map { it.noted })
    }

    // the Remove of the favourite image and text quote screens, which their screen tests do not reach
    @Test fun imageFavourites() {
        val favourites = Favouriteviewmodel(app)
        favourites.insertimages(favourite("img7", "http://localhost/7.png"))
        favourites.deleteimage("img7")
        assertFalse(favourites.checkfavimage("img7"))
    }

    @Test fun textFavourites() {
        val texts = db.textfavdao()
        texts.insertimage(textfavourite("q1", "q1", "Be still", "Psalm 46"))
        texts.deletefavtext("q1")
        assertFalse(texts.checkfavertext("q1"))
    }

    @Test fun markAsReadProgressSumsTheReadChapters() {
        val marks = MarkRep(db.markdao())
        // Chapter 1 of book 1 is inserted twice, yet counter(1) is 3, so a repeated chapter counts
        // once. The book 2 row is not counted for book 1.
        listOf(0, 1, 1, 4).forEach { marks.insertIntoMark(MarkAsReadEntity(1, it, 1)) }
        marks.insertIntoMark(MarkAsReadEntity(2, 0, 1))
        assertEquals(3, marks.counter(1))
        marks.deleter(1, 1)
        assertFalse(marks.finder(1, 1))
        // Deleting chapter 1 lowers the count from 3 to 2.
        assertEquals(2, marks.counter(1))
    }

    @Test fun verseOfTheDay() {
        val dao = db.verseofthedaydao()
        dao.insertData(VerseDisplay(100, 43, 2, "15"))
        dao.insertData(VerseDisplay(200, 19, 22, "0"))
        assertTrue(dao.checker(43, 2, "15"))
        // getdata lists the newest timestamp first: 200, then 100.
        assertEquals(listOf(200L, 100L), verse_of_the_day_viewModel(app).getdata().map { it.timestamp })
        // displayMaxTImeStam gives the latest timestamp, 200. Its book is 19.
        assertEquals(19, dao.booknum(dao.displayMaxTImeStam()))
    }

    @Test fun bannersOfTheDayForSubscriptionAndVariant() {
        val dao = db.bannerdao()
        val now = 1_000L
        dao.insertBanner(homebannerData("old", now - 1, "free", "niv", 1, "a.png"))
        dao.insertBanner(homebannerData("first", now, "free", "niv", 2, "b.png"))
        dao.insertBanner(homebannerData("last", now + 1, "free", "niv", 3, "c.png"))
        dao.insertBanner(homebannerData("paid", now + 1, "paid", "niv", 4, "d.png"))
        // With now = 1000, "old" (999) is left out, while "first" (1000) is kept, so a time equal
        // to now still counts. "paid" belongs to another subscription. The two left are ordered
        // with "last", whose timestamp and order value are both higher, first.
        assertEquals(listOf("last", "first"), dao.displayAllBaner(now, "free", "niv").map { it.bannerID })
    }
}
