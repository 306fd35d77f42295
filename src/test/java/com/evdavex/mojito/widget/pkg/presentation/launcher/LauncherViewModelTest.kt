package com.evdavex.mojito.widget.pkg.presentation.launcher

import android.app.Application
import android.os.Looper
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherViewModelTest {
    @Test
    fun readsTheAssetAndListsItsEntries() {
        Utils.init(RuntimeEnvironment.getApplication())
        val vm = LauncherViewModel()
        vm.initPreviewLaunchers()
        for (i in 1..500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.loadVersion.value == 1) break
            Thread.sleep(10)
        }
        assertEquals(1, vm.loadVersion.value)
        assertEquals(listOf("Browser", "Dialer", "Messages", "Mail", "Maps", "Market"), vm.launchers.map { it.name })
        assertEquals("tel:", vm.launchers[1].schema)
    }
}
