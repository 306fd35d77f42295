package com.evdavex.mojito.widget.pkg.presentation.motto

import android.app.Activity
import com.evdavex.mojito.widget.pkg.until
import com.evdavex.mojito.widget.pkg.resetDatabase
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.note.dao.AppWidgetIdMapper
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.model.Motto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MottoWidgetConfigTest {

    @Test
    fun pickedMottoIsStoredAndDrawnByTheWidget() {
        val app = RuntimeEnvironment.getApplication()
        resetDatabase()
        val dao = WidgetDatabase.getDatabase().getMottoDao()
        val oldId = runBlocking(Dispatchers.IO) {
            dao.insert(Motto(content = "old", createTime = 1, updateTime = 1))
                .also { dao.insert(Motto(content = "new", createTime = 2, updateTime = 2)) }
        }

        // the launcher places the widget and reports its size; nothing picked yet: the newest row
        val manager = AppWidgetManager.getInstance(app)
        val widgetId = shadowOf(manager).createWidget(MottoWidgetProvider::class.java, R.layout.widget_motto)
        manager.updateAppWidgetOptions(widgetId, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 320)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 160)
        })
        val shown = { shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_motto).text.toString() }
        until { shown() == "new" }

        // the launcher opens the configuration screen: cancelled until a row is picked
        val activity = Robolectric.buildActivity(MottoConfigActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        val list = activity.findViewById<RecyclerView>(R.id.rv_motto)
        until { list.childCount == 2 }
        (0 until 2).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_motto).text == "old" }
            .findViewById<android.view.View>(R.id.widget_motto).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertEquals(oldId, AppWidgetIdMapper.idFor(widgetId))
        until { shown() == "old" }
    }
}
