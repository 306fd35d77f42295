package com.evdavex.mojito.widget.pkg.presentation.motto

import android.graphics.Color
import com.evdavex.mojito.widget.pkg.until
import com.evdavex.mojito.widget.pkg.resetDatabase
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase
import com.evdavex.mojito.widget.pkg.model.Motto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MottoViewModelTest {
    @Before
    fun freshDatabase() {
        Utils.init(RuntimeEnvironment.getApplication())
        resetDatabase()
    }

    @Test
    fun listGetsExampleAndFollowsAddEditDelete() {
        val vm = MottoViewModel(MottoUseCase(WidgetDatabase.getDatabase().getMottoDao()))
        vm.initDataList()
        until { vm.itemsCopy.map { it.content } == listOf(StringUtils.getString(R.string.example_motto)) }

        vm.setEditData(Motto.createExample())
        assertFalse(vm.hasChanges())
        vm.setMottoText("  new words ")
        vm.setStyleIndex(Color.RED)
        assertTrue(vm.hasChanges())
        vm.saveData()
        until { vm.itemsCopy.size == 2 }
        val added = vm.itemsCopy.single { it.content == "new words" }
        assertEquals(Color.RED, added.textColor)

        vm.setEditData(added)
        vm.setMottoText("edited")
        vm.saveData()
        until { vm.itemsCopy.map { it.content }.contains("edited") }
        assertEquals(2, vm.itemsCopy.size)

        vm.deleteData()
        until { vm.itemsCopy.none { it.id == added.id } }
        assertEquals(1, vm.itemsCopy.size)
    }
}
