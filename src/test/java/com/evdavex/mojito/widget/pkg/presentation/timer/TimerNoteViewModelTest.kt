package com.evdavex.mojito.widget.pkg.presentation.timer

import com.evdavex.mojito.widget.pkg.until
import com.evdavex.mojito.widget.pkg.resetDatabase
import app.widget.content.TimerNote
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.domain.timer.TimerNoteUseCase
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimerNoteViewModelTest {
    @Before
    fun freshDatabase() {
        Utils.init(RuntimeEnvironment.getApplication())
        resetDatabase()
    }

    @Test
    fun listGetsExampleAndFollowsAddEditDelete() {
        val vm = TimerNoteViewModel(TimerNoteUseCase(WidgetDatabase.getDatabase().getTimerNoteDao()))
        vm.initDataList()
        until { vm.itemsCopy.map { it.name } == listOf(StringUtils.getString(R.string.example_timer_note_name)) }

        vm.setEditData(TimerNote.createExample())
        assertFalse(vm.hasChanges())
        vm.setName(" trip ")
        vm.toggleMode()
        vm.setEndTime(vm.startTime - 1) // a target before the start is refused
        assertTrue(vm.hasChanges())
        vm.saveData()
        until { vm.itemsCopy.size == 2 }
        val added = vm.itemsCopy.single { it.name == "trip" }
        assertEquals(TimerNoteMode.COUNT_DOWN, added.mode)
        assertTrue(added.targetTime >= added.startTime)

        vm.setEditData(added)
        assertFalse(vm.hasChanges())
        vm.setName("holiday")
        vm.saveData()
        until { vm.itemsCopy.map { it.name }.contains("holiday") }
        assertEquals(2, vm.itemsCopy.size)

        vm.deleteData()
        until { vm.itemsCopy.none { it.id == added.id } }
        assertEquals(1, vm.itemsCopy.size)
    }
}
