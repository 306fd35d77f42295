/*
 * Checks that a click on ConfigSwitchView's inner widget_switch reaches the listener set through
 * setOnSwitchChangeListener, with the new checked state. The state is set to false before the
 * listener is registered, so only the click's change, to true, is recorded.
 */
package com.evdavex.mojito.widget.pkg.view.config

import android.app.Application
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.evdavex.mojito.widget.pkg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigSwitchViewTest {
    @Test
    fun flippingTheSwitchReportsTheNewState() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = ConfigSwitchView(activity)
        row.setSwitchChecked(false)
        val reported = mutableListOf<Boolean>()
        row.setOnSwitchChangeListener(CompoundButton.OnCheckedChangeListener { _, checked -> reported += checked })
        row.findViewById<CompoundButton>(R.id.widget_switch).performClick()
        assertEquals(listOf(true), reported)
    }
}
