/*
 * Checks both ways TodayConfigActivity is reached for a Today widget. The launcher's
 * ACTION_APPWIDGET_CONFIGURE intent opens the picker, and the toolbar's up button must end it with
 * RESULT_CANCELED and leave no reminder mapped to the widget. After giveSize the widget draws, and
 * a click on its iv_bg is expected to start TodayConfigActivity again with the widget id in the
 * app_id extra.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.note.dao.AppWidgetIdMapper
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.giveSize
import com.evdavex.mojito.widget.pkg.resetDatabase
import com.evdavex.mojito.widget.pkg.until
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pick screen as the launcher opens it for a Today widget, and as a tap on the widget opens it. */
@RunWith(RobolectricTestRunner::class)
class TodayWidgetConfigTest {
    @Test
    fun backFromThePickerCancelsAndATapOnTheWidgetOpensItForThatWidget() {
        resetDatabase()
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        // createWidget registers the widget with the shadow manager without any size; sizes come
        // later through giveSize.
        val widgetId = shadowOf(manager).createWidget(TodayWidgetProvider::class.java, R.layout.widget_today)

        val activity = Robolectric.buildActivity(TodayConfigActivity::class.java, Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        assertEquals("Pick a reminder", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // After the cancel, the test expects idFor to give 0 for this widget.
        assertEquals(0L, AppWidgetIdMapper.idFor(widgetId))

        giveSize(widgetId, 320, 320, 160, 160)
        // The widget counts as drawn once its question text is non-empty.
        val drawn = { shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_friday_q).text.isNotEmpty() }
        until(drawn)
        shadowOf(manager).getViewFor(widgetId).findViewById<View>(R.id.iv_bg).performClick()
        // nextStartedActivity takes the most recent intent the application started, here the one
        // sent by the widget's click.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TodayConfigActivity::class.java.name, opened.component?.className)
        // getIntExtra defaults to 0, so a missing app_id extra fails this check for any non-zero
        // widget id.
        assertEquals(widgetId, opened.getIntExtra("app_id", 0))
    }
}
