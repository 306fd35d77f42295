package com.evdavex.mojito.widget.pkg.presentation.today

import android.app.Application
import com.evdavex.mojito.widget.pkg.until
import com.evdavex.mojito.widget.pkg.resetDatabase
import app.widget.content.TodayHelper
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.domain.today.TodayUseCase
import com.evdavex.mojito.widget.pkg.model.AnswerMode
import com.evdavex.mojito.widget.pkg.model.Today
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TodayViewModelTest {
    @Before
    fun freshDatabase() {
        Utils.init(RuntimeEnvironment.getApplication())
        resetDatabase()
    }

    @Test
    fun exampleRowThenPickedWeekdaySavedAndDeleted() {
        val vm = TodayViewModel(TodayUseCase(WidgetDatabase.getDatabase().getTodayDao()))
        vm.initDataList()
        until { vm.itemsCopy.map { it.label } == listOf(StringUtils.getString(R.string.example_today)) }

        // A weekly reminder for tomorrow's weekday is one day away, whatever today is.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK)
        vm.setEditData(Today.createExample())
        vm.setLabel(" Payday ")
        vm.setAnswerMode(AnswerMode.EVERY_WEEK)
        vm.setTargetTime(TodayHelper.getWeekDays().single { it.millis == tomorrow.toLong() }.millis)
        assertEquals(tomorrow.toLong(), vm.todayFlow.value.targetTime)
        assertTrue(vm.hasChanges())
        vm.saveData()
        until { vm.itemsCopy.size == 2 }
        val saved = vm.itemsCopy.single { it.label == "Payday" }
        assertEquals(tomorrow.toLong(), saved.targetTime)
        assertEquals(StringUtils.getString(R.string.today_a_no, 1), TodayHelper.todayAnswerText(saved))

        vm.setEditData(saved)
        vm.deleteData()
        until { vm.itemsCopy.none { it.id == saved.id } }
        assertEquals(1, vm.itemsCopy.size)
    }
}
