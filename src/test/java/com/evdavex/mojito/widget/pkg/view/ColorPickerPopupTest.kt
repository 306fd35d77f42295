/*
 * Tests showColorPicker on its own, in a bare AppCompatActivity with the plain Application, so the
 * app's own Application class is not started. openAndPick opens the picker on blue, gives the
 * wheel a down and an up near its right edge, and reads back the wheel's selected colour. The
 * onChanged callback adds to previews, while the final callback adds to results. Confirm is
 * expected to deliver the picked colour once and close the dialog, and cancel to deliver the
 * starting blue.
 */
package com.evdavex.mojito.widget.pkg.view

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.util.showColorPicker
import com.flask.colorpicker.ColorPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorPickerPopupTest {
    /**
     * Built when the test instance is created, and JUnit creates a new instance for each test, so
     * every test gets its own activity and empty lists.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val previews = mutableListOf<Int>()
    private val results = mutableListOf<Int>()

    /** Opens the picker on blue, touches the wheel's right edge (red hue) and returns the picked colour. */
    private fun openAndPick(): Int {
        showColorPicker(activity, Color.BLUE, onChanged = { previews += it }) { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        val wheel = ShadowDialog.getLatestDialog().findViewById<ColorPickerView>(R.id.color_picker_view)
        // One pixel in from the right edge keeps the touch inside the view, at half height.
        val x = wheel.width - 1f
        val y = wheel.height / 2f
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        // selectedColor is read after the touches, before confirm or cancel is tapped.
        return wheel.selectedColor
    }

    private fun tap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun confirmGivesThePickedColour() {
        val picked = openAndPick()
        tap(R.id.tv_confirm)
        assertNotEquals(Color.BLUE, picked)
        assertEquals(listOf(picked), results)
        // The live callback fired for the touched colour before the confirm.
        assertTrue(previews.contains(picked))
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun cancelGivesTheStartingColour() {
        openAndPick()
        tap(R.id.tv_cancel)
        // Cancel reports the colour the picker opened with, blue, even though the wheel was moved.
        assertEquals(listOf(Color.BLUE), results)
    }
}
