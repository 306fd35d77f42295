/*
 * Holds one editable TimerNote in a StateFlow for the timer widget editor and saves it through
 * TimerNoteUseCase. Each setter swaps in a fresh copy that keeps the current id and bumps its mod
 * count, so collectors of noteFlow see every edit. setEditData must run before editing starts: it
 * loads the note and fills the baseline that hasChanges compares against. saveData inserts or
 * updates, deleteData removes by id, and initDataList mirrors every stored note into items.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer

import androidx.lifecycle.viewModelScope
import app.widget.content.TimerNote
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.app.BaseWidgetViewModel
import com.evdavex.mojito.widget.pkg.domain.timer.TimerNoteUseCase
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode
import com.evdavex.mojito.widget.pkg.update.TimerNoteWidgetUpdate
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TimerNoteViewModel @Inject constructor(
    private val mUseCase: TimerNoteUseCase
) : BaseWidgetViewModel<TimerNote>() {

    /**
     * Baseline copy taken in setEditData; hasChanges compares the live state against it.
     */
    private val note = TimerNote()
    private val _noteState = MutableStateFlow<TimerNote>(TimerNote.createExample())
    val noteFlow: StateFlow<TimerNote> = _noteState

    val startTime: Long get() = _noteState.value.startTime
    val endTime: Long get() = _noteState.value.targetTime

    fun setStartTime(time: Long) {
        val current = _noteState.value

        // A start later than the target is silently ignored; with targetTime 100, a call with 150
        // leaves the state unchanged.
        if (time > current.targetTime) {
            return
        }

        // The id is set again from current after copy, so the replacement keeps the stored
        // identity that save and delete rely on.
        _noteState.value = current.copy(startTime = time).apply {
            id = current.id
            incrementModCount()
        }

    }

    fun setEndTime(time: Long) {
        val current = _noteState.value

        // Mirrors setStartTime: a target before the start, such as 50 when startTime is 100, is
        // dropped.
        if (time < current.startTime) {
            return
        }

        _noteState.value = current.copy(targetTime = time).apply {
            id = current.id
            incrementModCount()
        }
    }

    fun setTextColor(color: Int) {
        val current = _noteState.value
        _noteState.value = current.copy(textColor = color).apply {
            id = current.id
            incrementModCount()
        }
    }

    override suspend fun addDefaultData(): TimerNote {
        val example = TimerNote.createExample()
        mUseCase.insert(example)
        return example
    }

    override fun deleteData() {
        LogUtils.i("deleteMotto ${_noteState.value}")

        // An id of 0 marks a note that was never inserted, so there is no row to delete.
        if (_noteState.value.id == 0L) return

        // Captured before the launch, so edits made while the coroutine waits cannot change which
        // id gets deleted.
        val noteToDelete = _noteState.value

        // Launch a coroutine on the viewModelScope to perform suspend function
        viewModelScope.launch {
            mUseCase.deleteTimerNoteById(noteToDelete.id)
            refresh()
            TimerNoteWidgetUpdate.updateAllWidgets(Utils.getApp())
        }
    }

    override fun hasChanges(): Boolean {
        // Compares the baseline copied in setEditData with the live note; any setter change makes
        // this true until a new baseline is set.
        return !note.contentEquals(noteFlow.value)
    }

    override fun initDataList() {
        viewModelScope.launch(Dispatchers.IO) {
            // The collection runs for every emission, and each emitted list replaces items
            // wholesale.
            mUseCase.getAllTimerNotes().collect { list ->
                LogUtils.i("Motto initMottos modCount - ${revision.value} - list = $list")
                items.clear()
                items.addAll(list)
                refresh()
            }
        }
    }

    override fun resetToDefaults() {
        val current = _noteState.value
        val newNote = current.copy().applyDefaults(current.id)
        _noteState.value = newNote
    }

    override fun saveData() {
        LogUtils.i("saveNote ${_noteState.value}")

        val noteToSave = _noteState.value

        viewModelScope.launch {
            // Stamps the same instance that noteFlow currently holds, not a copy.
            noteToSave.updateTime = TimeUtils.getNowMills()

            noteToSave.let { note ->
                if (note.id == 0L) {
                    val insertedId = mUseCase.insert(note)
                    note.id = insertedId
                    LogUtils.i("saveNote insertedId = ${note.id}")
                    refresh()
                } else {
                    mUseCase.update(note)
                    TimerNoteWidgetUpdate.updateAllWidgets(Utils.getApp())
                    refresh()
                }
            }
        }
    }


    override fun setEditData(data: TimerNote) {
        LogUtils.i("setEditNote $data")
        // The baseline gets copied values, while the state keeps the passed instance itself.
        note.copyFrom(data)
        _noteState.value = data
    }

    fun toggleMode() {
        val current = _noteState.value
        // The when expression covers both modes, so each call flips TOTAL and COUNT_DOWN.
        val nextMode = when (current.mode) {
            TimerNoteMode.TOTAL -> TimerNoteMode.COUNT_DOWN
            TimerNoteMode.COUNT_DOWN -> TimerNoteMode.TOTAL
        }

        _noteState.value = current.copy(mode = nextMode).apply {
            id = current.id
            incrementModCount()
        }
    }

    fun setAlpha(alpha: Float) {
        val current = _noteState.value
        _noteState.value = current.copy(bgAlpha = alpha).apply {
            id = current.id
            incrementModCount()
        }
    }

    fun setColor(color: String) {
        val current = _noteState.value
        _noteState.value = current.copy(bgColor = color).apply {
            id = current.id
            incrementModCount()
        }
    }

    fun setName(name: String) {
        val current = _noteState.value
        // Leading and trailing spaces are stripped before the name is stored.
        _noteState.value = current.copy(name = name.trim()).apply {
            id = current.id
            incrementModCount()
        }
    }
}
