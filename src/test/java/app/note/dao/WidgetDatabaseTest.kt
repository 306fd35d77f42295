/*
 * Robolectric tests of the widget database through its DAOs. Motto, timer note and today rows are
 * inserted, read, updated and deleted. A hand-built version-1 file must open through the migration
 * with its rows intact. Before each test Utils gets the application and the cached database
 * instance is dropped, so every test gets a new instance from getDatabase.
 */
package app.note.dao

import android.app.Application
import com.evdavex.mojito.widget.pkg.resetDatabase
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.widget.content.TimerNote
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.model.AnswerMode
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode
import com.evdavex.mojito.widget.pkg.model.Today
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun freshDatabase() {
        Utils.init(app)
        resetDatabase()
    }

    /** Room refuses blocking DAO calls on the main thread, as the app's callers know. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun mottoRowsAreAddedChangedAndDeleted() = io {
        val dao = WidgetDatabase.getDatabase().getMottoDao()
        val older = Motto(content = "first", bgColor = "#F44336", createTime = 1, updateTime = 1)
        val id = dao.insert(older)
        val newer = Motto(content = "second", authorInfo = "me", createTime = 2, updateTime = 2, textColor = 7)
        val newerId = dao.insert(newer)
        // The test expects the row with createTime 2 to be listed before the row with createTime
        // 1.
        assertEquals(listOf("second", "first"), dao.observeAll().first().map { it.content })
        // getLatest is expected to return a single row, the newest one.
        assertEquals(newerId, dao.getLatest().single().id)

        // The id is set on the copy explicitly, so update matches the stored row by its key.
        dao.update(dao.getById(id)!!.copy(content = "changed").also { it.id = id })
        assertEquals("changed", dao.getById(id)!!.content)
        // Updating one row leaves the other row's fields as they were inserted.
        assertEquals(7, dao.getById(newerId)!!.textColor)

        dao.deleteById(id)
        assertNull(dao.getById(id))
        // After the delete, only the newer row is left.
        assertEquals(listOf(newerId), dao.observeAll().first().map { it.id })
    }

    @Test
    fun timerNotesAreAddedChangedAndDeleted() = io {
        val dao = WidgetDatabase.getDatabase().getTimerNoteDao()
        // TimerNote is built through its setters, and its mode must survive the round trip through
        // storage.
        val note = TimerNote().apply { name = "trip"; mode = TimerNoteMode.COUNT_DOWN; targetTime = 99; createTime = 1 }
        val id = dao.insert(note)
        val stored = dao.getById(id)!!
        assertEquals(TimerNoteMode.COUNT_DOWN, stored.mode)
        stored.name = "holiday"
        dao.update(stored)
        assertEquals(listOf("holiday"), dao.observeAll().first().map { it.name })
        dao.deleteById(id)
        // With its only row gone, getLatest gives an empty list, not null.
        assertEquals(emptyList<TimerNote>(), dao.getLatest())
    }

    @Test
    fun todayRowsKeepTheirModeAndAreDeleted() = io {
        val dao = WidgetDatabase.getDatabase().getTodayDao()
        // For EVERY_MONTH, targetTime holds a day of the month; for EVERY_WEEK it holds a weekday
        // number, not a timestamp.
        val id = dao.insert(Today(label = "payday", targetTime = 15, answerMode = AnswerMode.EVERY_MONTH, createTime = 1))
        dao.insert(Today(label = "friday", targetTime = 6, answerMode = AnswerMode.EVERY_WEEK, createTime = 2))
        val stored = dao.findById(id)!!
        assertEquals(AnswerMode.EVERY_MONTH, stored.answerMode)
        assertEquals(15L, stored.targetTime)

        stored.answerMode = AnswerMode.EVERY_YEAR
        dao.update(stored)
        assertEquals(AnswerMode.EVERY_YEAR, dao.findById(id)!!.answerMode)
        // friday was created later, so it is expected first.
        assertEquals(listOf("friday", "payday"), dao.observeAll().first().map { it.label })
        assertEquals("friday", dao.getLatest().single().label)

        dao.deleteById(id)
        assertNull(dao.findById(id))
    }

    @Test
    fun versionOneDatabaseOpensAfterMigrationWithItsRows() {
        // The file name is the one getDatabase opens, so Room finds this pre-built file instead of
        // creating a new one.
        val file = app.getDatabasePath("MojitoWidget").apply { parentFile!!.mkdirs() }
        // Raw SQLite builds the old schema: motto has no bgAlpha, fontSize or textColor column, so
        // the migration must add them.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `motto` (`content` TEXT NOT NULL DEFAULT '', `authorInfo` TEXT NOT NULL, `showAuthorInfo` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, `defaultStyle` INTEGER NOT NULL, `style` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.execSQL("CREATE TABLE `launcher` (`name` TEXT NOT NULL, `schema` TEXT NOT NULL, `used` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.execSQL("CREATE TABLE `today` (`label` TEXT NOT NULL DEFAULT '', `targetTime` INTEGER NOT NULL, `answerMode` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.execSQL("CREATE TABLE `timer_note` (`name` TEXT NOT NULL DEFAULT '', `mode` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `targetTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // Values follow the column order; the motto row takes id 5 and the today row id 8,
            // which the lookups below use.
            db.execSQL("INSERT INTO motto VALUES (?, ?, 1, ?, 0, 0, 1, 1, 5)", arrayOf("kept", "", "#F44336"))
            db.execSQL("INSERT INTO today VALUES (?, 3, 1, ?, 1, 1, 8)", arrayOf("kept today", "#F44336"))
            // Setting user_version to 1 makes Room treat the file as version 1 and run its
            // migrations when it opens it.
            db.version = 1
        }
        // use has already closed the raw connection before Room opens the file.
        io {
            val database = WidgetDatabase.getDatabase()
            val motto = database.getMottoDao().getById(5)!!
            assertEquals("kept", motto.content)
            // The added columns must come back with these defaults for an old row.
            assertEquals(1f, motto.bgAlpha)
            assertEquals(18f, motto.fontSize)
            assertEquals(-1, motto.textColor)
            assertEquals("kept today", database.getTodayDao().findById(8)!!.label)
        }
    }
}
