package com.evdavex.mojito.widget.pkg.presentation.motto

import android.graphics.Color
import android.os.Looper
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase
import com.evdavex.mojito.widget.pkg.model.Motto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MottoViewModelTest {
    @Before
    fun freshDatabase() {
        Utils.init(RuntimeEnvironment.getApplication())
        WidgetDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [done] holds (the database works on its own threads). */
    private fun until(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
        fail("timed out")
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
