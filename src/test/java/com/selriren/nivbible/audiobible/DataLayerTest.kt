package com.selriren.nivbible.audiobible

import android.app.Application
import androidx.arch.core.executor.testing.InstantTaskExecutorRule
import androidx.lifecycle.LiveData
import com.selriren.nivbible.audiobible.Entity.roomEntity.*
import com.selriren.nivbible.audiobible.databases.bibleDatabase
import com.selriren.nivbible.audiobible.model.homebannerData
import com.selriren.nivbible.audiobible.repository.MarkRep
import com.selriren.nivbible.audiobible.repository.Video_Reprosity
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

    private fun <T> LiveData<T>.now(): T { var v: T? = null; observeForever { v = it }; return v!! }

    @Test fun booksAndTheirLookups() {
        val first = BibleViewModel(app)
        assertEquals(66, first.readAllbylist.size)
        assertEquals("Revelation", first.readAllData.now().last().title)
        assertEquals("Genesis", first.getBookname(1))
        assertEquals(43, first.getBookNum("John"))
        assertEquals(150, first.getChapterCount(19))
        val second = BibleSecondViewModel(app)
        assertEquals(66, second.getbookdetails().size)
        assertEquals("Revelation", second.readAllData.now().last().books)
        assertEquals(19, second.getBookNum("Psalms"))
        assertEquals(50, second.getChapterCount(1))
    }

    @Test fun verseTextAndSearch() {
        val verses = verse_viewModel(app)
        assertEquals("In the beginning God created the heaven and the earth.", verses.getverse(1, 0, 0))
        assertTrue(verses.checkverse(book_num = 43, chapter_num = 2))
        assertFalse(verses.checkverse(book_num = 2, chapter_num = 0))
        assertEquals((0..5).toList(), verses.readAllverse(19, 22).now().map { it.verse_num })
        assertEquals(listOf(19 to 0), verses.displayOldTestment("my shepherd").now().map { it.book_num to it.verse_num })
        assertTrue(verses.displayNEWTestment("my shepherd").now().isEmpty())
        assertEquals(listOf(15, 18), verses.displayContentByBook(43, "loved").now().map { it.verse_num })
    }

    @Test fun bookmarks() {
        val bookmarks = Bookmark_viewModel(app)
        bookmarks.InsertBook(Bookmarks(43, 2, 15))
        assertTrue(bookmarks.BookmarkChecker(43, 2, 15))
        assertEquals(listOf(Bookmarks(43, 2, 15)), bookmarks.getAllBookmarkRecord.now())
        bookmarks.deleteBookmark(43, 2, 15)
        assertFalse(bookmarks.BookmarkChecker(43, 2, 15))
    }

    @Test fun duplicatesAreIgnoredAndDeleteRemovesOnlyTheVerseNamed() {
        val bookmarks = Bookmark_viewModel(app)
        listOf(15, 16, 15).forEach { bookmarks.InsertBook(Bookmarks(43, 2, it)) }
        assertEquals(2, bookmarks.getAllBookmarkRecord.now().size)
        bookmarks.deleteBookmark(43, 2, 15)
        assertTrue(bookmarks.BookmarkChecker(43, 2, 16))
        val notes = Note_viewModel(app)
        notes.InsertNote(NoteEntity(1, 0, 0, "first", 1))
        notes.InsertNote(NoteEntity(1, 0, 0, "second", 2))
        notes.InsertNote(NoteEntity(1, 0, 1, "next", 3))
        assertEquals("first", notes.getNote(1, 0, 0))
        notes.deleteNote(1, 0, 0)
        assertEquals(listOf("next"), notes.NoteLiveData.now().map { it.noted })
    }

    @Test fun notes() {
        val notes = Note_viewModel(app)
        notes.InsertNote(NoteEntity(43, 2, 15, "God so loved", 1))
        assertTrue(notes.NoteChecker(43, 2, 15))
        notes.updateNote(43, 2, 15, "the world", 2)
        assertEquals("the world", notes.getNote(43, 2, 15))
        assertEquals(listOf(NoteEntity(43, 2, 15, "the world", 2)), notes.NoteLiveData.now())
    }

    @Test fun highlights() {
        val copies = copyverse_viewmodel(app)
        copies.insertdata(copyverse_entity(1, 0, 0, "Normal"))
        copies.insertdata(copyverse_entity(1, 0, 1, "Normal"))
        copies.changeversecolor("Yellow", 1, 0, 1)
        assertEquals("Yellow", copies.checkcolor(1, 0, 1))
        assertEquals(listOf(copyverse_entity(1, 0, 1, "Yellow")), copies.gethighlighter().now())
        assertEquals(2, copies.getcopychapterverse(1, 0).now().size)
    }

    @Test fun imageFavourites() {
        Favouriteviewmodel(app).insertimages(favourite("img7", "http://localhost/7.png"))
        val other = favourite_viewModel(app)
        assertTrue(other.checkfavimage("img7"))
        assertEquals("http://localhost/7.png", other.getalldata.now().single().favourite_imageurl)
        other.deleteimage("img7")
        assertFalse(Favouriteviewmodel(app).checkfavimage("img7"))
    }

    @Test fun calendarNotes() {
        val notes = calendar_note_viewModel(app)
        notes.insertdata(calendar_notes(25, "December", 2026, "Christmas", "Carols", 0))
        assertTrue(notes.check_note(25, "December", 2026))
        notes.update_note(25, "December", 2026, "Service", "Christmas Day")
        assertEquals("Service", notes.getnote(25, "December", 2026))
        assertEquals("Christmas Day", notes.gettitle(25, "December", 2026))
        assertEquals(listOf(25), notes.getdate("December", 2026).now())
        notes.delete_note(25, "December", 2026)
        assertTrue(notes.getAlldata.now().isEmpty())
    }

    @Test fun refreshDetails() {
        val details = detail_viewModel(app)
        details.insertDetail(refresher("banners", 5))
        assertEquals(listOf(refresher("banners", 5)), details.getAlldata.now())
    }

    @Test fun markAsReadProgressSumsTheReadChapters() {
        val marks = MarkRep(db.markdao())
        listOf(0, 1, 1, 4).forEach { marks.insertIntoMark(MarkAsReadEntity(1, it, 1)) }
        marks.insertIntoMark(MarkAsReadEntity(2, 0, 1))
        assertEquals(3, marks.counter(1))
        marks.deleter(1, 1)
        assertFalse(marks.finder(1, 1))
        assertEquals(2, marks.counter(1))
    }

    @Test fun favouriteVideos() {
        val videos = Video_Reprosity(db.videodao())
        videos.insertvideo(VideoEntity("v1", "Psalm 23", "http://localhost/v1.png", "http://localhost/v1.mp4"))
        assertTrue(videos.checkvideo("v1"))
        assertEquals("Psalm 23", videos.readAllVideo.now().single().title)
        videos.deletevideo("v1")
        assertTrue(videos.readAllAfterDeleteVideo().isEmpty())
    }

    @Test fun verseOfTheDay() {
        val dao = db.verseofthedaydao()
        dao.insertData(VerseDisplay(100, 43, 2, "15"))
        dao.insertData(VerseDisplay(200, 19, 22, "0"))
        assertTrue(dao.checker(43, 2, "15"))
        assertEquals(listOf(200L, 100L), verse_of_the_day_viewModel(app).getdata().map { it.timestamp })
        assertEquals(19, dao.booknum(dao.displayMaxTImeStam()))
    }

    @Test fun bannersOfTheDayForSubscriptionAndVariant() {
        val dao = db.bannerdao()
        val now = 1_000L
        dao.insertBanner(homebannerData("old", now - 1, "free", "niv", 1, "a.png"))
        dao.insertBanner(homebannerData("first", now, "free", "niv", 2, "b.png"))
        dao.insertBanner(homebannerData("last", now + 1, "free", "niv", 3, "c.png"))
        dao.insertBanner(homebannerData("paid", now + 1, "paid", "niv", 4, "d.png"))
        assertEquals(listOf("last", "first"), dao.displayAllBaner(now, "free", "niv").map { it.bannerID })
    }

    @Test fun festivalsAreStoredPerYear() {
        val dao = db.festivaldao()
        dao.insertdata(local_festival_srorage(date = "2026-12-25", month = "December", year = 2026, timestamp = 2, title = "Christmas", text = ""))
        dao.insertdata(local_festival_srorage(date = "2026-12-06", month = "December", year = 2026, timestamp = 1, title = "Advent", text = ""))
        assertTrue(dao.isavaiable("2026"))
        assertFalse(dao.isavaiable("2027"))
        assertTrue(dao.checkisthere("2026-12-25", "December", "2026"))
        assertEquals(listOf("Advent", "Christmas"), dao.get_everymonth_festivals("December", "2026").map { it.title })
    }

    @Test fun verseColours() {
        val dao = db.versecolordao()
        dao.insertColors(versecolorSaver(1, 0, 0, "#FFEB3B", 1))
        dao.updateColor(1, 0, 0, "#8BC34A", 2)
        assertEquals("#8BC34A", dao.getBool(1, 0, 0))
        dao.deleteColor(1, 0, 0)
        assertFalse(dao.check(1, 0, 0))
    }

    @Test fun textAndWallpaperFavourites() {
        val texts = db.textfavdao()
        texts.insertimage(textfavourite("q1", "q1", "Be still", "Psalm 46"))
        assertTrue(texts.checkfavertext("q1"))
        texts.deletefavtext("q1")
        assertTrue(texts.ALLAfterDeletetext().isEmpty())
        val walls = db.wallfavdao()
        walls.insertwall(wallpaper_favourite("w1", "http://localhost/w1.png"))
        assertEquals("http://localhost/w1.png", walls.getallwall().now().single().favourite_imageurl)
        walls.deletefav("w1")
        assertFalse(walls.checkfaver("w1"))
    }
}
