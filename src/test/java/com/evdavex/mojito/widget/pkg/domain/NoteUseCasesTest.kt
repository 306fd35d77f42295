/*
 * Runs the motto, timer-note and today use cases against an in-memory Room WidgetDatabase built
 * fresh for each test and closed after it. Each test follows the same round trip. It inserts two
 * rows and keeps the ids insert returns, updates the first by id, deletes the second by id, then
 * takes the current emission of the observing flow. Only the updated first row should be left.
 */
package com.evdavex.mojito.widget.pkg.domain

import android.app.Application
import androidx.room.Room
import app.widget.content.TimerNote
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase
import com.evdavex.mojito.widget.pkg.domain.timer.TimerNoteUseCase
import com.evdavex.mojito.widget.pkg.domain.today.TodayUseCase
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.model.Today
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the motto, timer-note and today use cases add, change and delete is what they then read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteUseCasesTest {
    /**
     * The in-memory database lives only as long as this test instance, so no rows carry over
     * between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WidgetDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun mottoUseCase() = runBlocking {
        val useCase = MottoUseCase(db.getMottoDao())
        // insert returns the new row's id, and both update and delete below are matched on that
        // id.
        val id = useCase.insert(Motto(content = "first"))
        val second = useCase.insert(Motto(content = "second"))
        // A new Motto given the first row's id overwrites that row rather than adding a third one.
        useCase.update(Motto(content = "changed").apply { this.id = id })
        useCase.deleteMottoById(second)
        // first() takes the flow's current list and stops collecting, so the test does not hang on
        // an open flow.
        assertEquals(listOf("changed"), useCase.getAllMottos().first().map { it.content })
    }

    @Test
    fun timerNoteUseCase() = runBlocking {
        val useCase = TimerNoteUseCase(db.getTimerNoteDao())
        val id = useCase.insert(TimerNote().apply { name = "first" })
        val second = useCase.insert(TimerNote().apply { name = "second" })
        // The update again carries only the id and the new name, so the row is matched by id
        // alone.
        useCase.update(TimerNote().apply { this.id = id; name = "changed" })
        useCase.deleteTimerNoteById(second)
        assertEquals(listOf("changed"), useCase.getAllTimerNotes().first().map { it.name })
    }

    @Test
    fun todayUseCase() = runBlocking {
        val useCase = TodayUseCase(db.getTodayDao())
        val id = useCase.insert(Today(label = "first"))
        val second = useCase.insert(Today(label = "second"))
        useCase.update(Today(label = "changed").apply { this.id = id })
        useCase.deleteTodayById(second)
        // observeAll() is the today use case's reading flow; it is read the same way as the other
        // two.
        assertEquals(listOf("changed"), useCase.observeAll().first().map { it.label })
    }
}
