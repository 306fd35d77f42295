/*
 * Wraps TimerNoteDao: each write is a suspend function that switches to Dispatchers.IO, logs its
 * input and calls the DAO, while getAllTimerNotes passes the DAO's observing Flow through
 * unchanged.
 */
package com.evdavex.mojito.widget.pkg.domain.timer

import app.note.dao.TimerNoteDao
import app.widget.content.TimerNote
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimerNoteUseCase @Inject constructor(
    private val mDao: TimerNoteDao,
) {

    suspend fun deleteTimerNoteById(
        id: Long,
    ): Unit = withContext(Dispatchers.IO) {
        LogUtils.i("$id")
        mDao.deleteById(id)
    }

    fun getAllTimerNotes(): Flow<List<TimerNote>> = mDao.observeAll()

    suspend fun insert(
        note: TimerNote
    ): Long = withContext(Dispatchers.IO) {
        LogUtils.i(note)
        // Returns the DAO's Long result for the inserted note straight to the caller.
        mDao.insert(note)
    }

    suspend fun update(
        note: TimerNote,
    ): Unit = withContext(Dispatchers.IO) {
        LogUtils.i(note)
        mDao.update(note)
    }
}
