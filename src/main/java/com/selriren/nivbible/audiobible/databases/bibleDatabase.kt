/*
 * Room database behind the whole app: one bible.db file with nineteen tables, ranging from the
 * Bible text to favourites, notes and festival storage. getInstance builds it once per process
 * with double-checked locking and hands out its DAOs. When the file is first created, SeedCallback
 * fills the book and verse tables from two tab-separated raw resources inside one transaction.
 * Queries may run on the main thread, which QuoteCard relies on when it calls a DAO from a click
 * handler.
 */
package com.selriren.nivbible.audiobible.databases

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.selriren.nivbible.audiobible.Entity.roomEntity.Book
import com.selriren.nivbible.audiobible.Entity.roomEntity.Bookmarks
import com.selriren.nivbible.audiobible.Entity.roomEntity.MarkAsReadEntity
import com.selriren.nivbible.audiobible.Entity.roomEntity.NoteEntity
import com.selriren.nivbible.audiobible.Entity.roomEntity.VerseDisplay
import com.selriren.nivbible.audiobible.Entity.roomEntity.VideoEntity
import com.selriren.nivbible.audiobible.Entity.roomEntity.calendar_notes
import com.selriren.nivbible.audiobible.Entity.roomEntity.copyverse_entity
import com.selriren.nivbible.audiobible.Entity.roomEntity.eng_book
import com.selriren.nivbible.audiobible.Entity.roomEntity.eng_book_details
import com.selriren.nivbible.audiobible.Entity.roomEntity.eng_verse
import com.selriren.nivbible.audiobible.Entity.roomEntity.favourite
import com.selriren.nivbible.audiobible.Entity.roomEntity.local_festival_srorage
import com.selriren.nivbible.audiobible.Entity.roomEntity.refresher
import com.selriren.nivbible.audiobible.Entity.roomEntity.textfavourite
import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.Entity.roomEntity.versecolorSaver
import com.selriren.nivbible.audiobible.Entity.roomEntity.wallpaper_favourite
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.dao.BibleDao
import com.selriren.nivbible.audiobible.dao.BiblesDao
import com.selriren.nivbible.audiobible.dao.Bookmark_dao
import com.selriren.nivbible.audiobible.dao.VideoDao
import com.selriren.nivbible.audiobible.dao.Verse_of_the_day_dao
import com.selriren.nivbible.audiobible.dao.bannerDao
import com.selriren.nivbible.audiobible.dao.calendar_note_dao
import com.selriren.nivbible.audiobible.dao.copyverse_dao
import com.selriren.nivbible.audiobible.dao.detail_dao
import com.selriren.nivbible.audiobible.dao.favourite_dao
import com.selriren.nivbible.audiobible.dao.local_festival_storage_dao
import com.selriren.nivbible.audiobible.dao.markDao
import com.selriren.nivbible.audiobible.dao.note_dao
import com.selriren.nivbible.audiobible.dao.textfavourite_dao
import com.selriren.nivbible.audiobible.dao.verseColorSaver_dao
import com.selriren.nivbible.audiobible.dao.verse_dao
import com.selriren.nivbible.audiobible.dao.verses_dao
import com.selriren.nivbible.audiobible.dao.wallpaperfavourite_dao
import com.selriren.nivbible.audiobible.model.homebannerData

/**
 * Version 1 with no migrations: changing any entity without raising the version and adding a
 * migration makes Room fail when it opens an existing file.
 */
@Database(
    entities = [Book::class, eng_book::class, eng_book_details::class, verse::class, eng_verse::class,
        Bookmarks::class, NoteEntity::class, MarkAsReadEntity::class, VerseDisplay::class, VideoEntity::class,
        calendar_notes::class, copyverse_entity::class, refresher::class, favourite::class, textfavourite::class,
        versecolorSaver::class, wallpaper_favourite::class, local_festival_srorage::class, homebannerData::class],
    version = 1,
    exportSchema = false
)
abstract class bibleDatabase : RoomDatabase() {
    abstract fun bookDao(): BibleDao
    abstract fun booksDao(): BiblesDao
    abstract fun versedao(): verse_dao
    abstract fun versesdao(): verses_dao
    abstract fun Bookmarkdao(): Bookmark_dao
    abstract fun notedao(): note_dao
    abstract fun markdao(): markDao
    abstract fun favdao(): favourite_dao
    abstract fun textfavdao(): textfavourite_dao
    abstract fun wallfavdao(): wallpaperfavourite_dao
    abstract fun calendarnoteDao(): calendar_note_dao
    abstract fun versecopy(): copyverse_dao
    abstract fun detaildao(): detail_dao
    abstract fun videodao(): VideoDao
    abstract fun verseofthedaydao(): Verse_of_the_day_dao
    abstract fun bannerdao(): bannerDao
    abstract fun festivaldao(): local_festival_storage_dao
    abstract fun versecolordao(): verseColorSaver_dao

    companion object {
        @Volatile
        private var INSTANCE: bibleDatabase? = null

        // The view models query synchronously, so main-thread queries are allowed
        fun getInstance(context: Context): bibleDatabase {
            // The unlocked read is the fast path; the second null check inside synchronized stops
            // two threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                // applicationContext keeps the singleton from holding on to the activity passed
                // in.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, bibleDatabase::class.java, "bible.db")
                    .allowMainThreadQueries()
                    .addCallback(SeedCallback(context.applicationContext))
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }

    // Fills a new database with the Bible text shipped in res/raw (books and chapters 1-based there, chapters and verses stored 0-based)
    private class SeedCallback(private val context: Context) : Callback() {
        /**
         * Room calls this only when it creates the database file, so the seed runs once per fresh
         * file and not on later opens.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            // One transaction turns the many inserts into one write, and an exception part way
            // leaves no partial seed.
            db.beginTransaction()
            try {
                // Each bible_books line is a number, a name and a chapter count split by tabs. A
                // line with fewer than three fields throws on destructuring. The numeric strings
                // are stored as integers through SQLite's INTEGER column affinity.
                rows(R.raw.bible_books).forEach { (num, name, chapters) ->
                    db.execSQL("INSERT INTO bookDirectory(JH, Hi, Y) VALUES(?, ?, ?)", arrayOf(num, name, chapters))
                    db.execSQL("INSERT INTO Eng_books(bookNum, books, chapterNo) VALUES(?, ?, ?)", arrayOf(num, name, chapters))
                    db.execSQL("INSERT INTO Eng_book_details(bookNum, English_names) VALUES(?, ?)", arrayOf(num, name))
                }
                // Each bible_verses line is book, chapter, verse and text, and the file's 1-based
                // chapter and verse become 0-based: book 1, chapter 3, verse 16 is stored as 1, 2,
                // 15. A non-numeric field makes toInt throw, which rolls the seed back.
                rows(R.raw.bible_verses).forEach { (book, chapter, verse, text) ->
                    val args = arrayOf<Any>(book.toInt(), chapter.toInt() - 1, verse.toInt() - 1, text)
                    db.execSQL("INSERT INTO verses(BookNumber, ChapterNum, VerseId, Verse_Script) VALUES(?, ?, ?, ?)", args)
                    // Verse_table's key is book, chapter and verse, so a repeated line throws a
                    // constraint error and rolls the whole seed back.
                    db.execSQL("INSERT INTO Verse_table(BookNumber, ChapterNum, VerseId, Verse_Script) VALUES(?, ?, ?, ?)", args)
                }
                // Reached only after every insert succeeded; without it endTransaction rolls
                // everything back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        /**
         * Reads the whole resource into memory as lines, drops blank ones such as a trailing empty
         * line, and splits each line on tabs.
         */
        private fun rows(id: Int): List<List<String>> {
            return context.resources.openRawResource(id).bufferedReader().readLines()
                .filter { it.isNotBlank() }
                .map { it.split('\t') }
        }
    }
}
