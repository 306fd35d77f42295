/*
 * Checks the motto widget's configuration flow end to end: two widget sizes are placed on an
 * emptied table, two rows are inserted, and MottoConfigActivity is launched as a launcher does for
 * a new widget and again from a tap on a placed widget. pick() enforces the configuration
 * contract, cancelled until a card is tapped and then RESULT_OK, and the test then checks the
 * widget id echoed back, the mapping in AppWidgetIdMapper and what each widget draws. A widget
 * with no picked row draws the newest row, so the two sizes show different texts once only one of
 * them is bound.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import android.app.Activity
import com.evdavex.mojito.widget.pkg.placeWidget
import com.evdavex.mojito.widget.pkg.until
import com.evdavex.mojito.widget.pkg.resetDatabase
import android.appwidget.AppWidgetManager
import android.content.Intent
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

/**
 * Each test gets a fresh Robolectric application, so the lazy fields below are rebuilt per test.
 */
@RunWith(RobolectricTestRunner::class)
class MottoWidgetConfigTest {
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val manager by lazy { AppWidgetManager.getInstance(app) }

    /**
     * Reads the text from the view the shadow manager last applied for this widget id.
     */
    private fun shown(widgetId: Int) =
        shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_motto).text.toString()

    /** The config screen, started with [intent]: cancelled until the user taps the card showing [text]. */
    private fun pick(intent: Intent, text: String): Activity {
        val activity = Robolectric.buildActivity(MottoConfigActivity::class.java, intent).setup().get()
        // Cancelled before any pick, so a launcher dropping out of the screen early would discard
        // the new widget.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(app.getString(R.string.pick_motto), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.rv_motto)
        // Waits until both inserted rows are bound; single below fails if their texts were to
        // repeat.
        until { list.childCount == 2 }
        (0 until 2).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_motto).text == text }
            .findViewById<android.view.View>(R.id.widget_motto).performClick()
        // The tap on a card is enough to set RESULT_OK; no other confirm step is needed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return activity
    }

    @Test
    fun pickedMottoIsStoredAndDrawnByTheWidget() {
        resetDatabase()
        // placed on an empty table, both sizes draw the example
        val wide = placeWidget(MottoWidgetProvider::class.java, R.layout.widget_motto, 250, 250, 160, 160)
        val square = placeWidget(MottoWidgetProviderTwoToTwo::class.java, R.layout.widget_motto, 110, 110, 110, 110)
        val example = app.getString(R.string.example_motto)
        // Before any rows exist, both providers draw the example text.
        until { shown(wide) == example && shown(square) == example }

        val dao = WidgetDatabase.getDatabase().getMottoDao()
        // insert returns the id of "old"; also adds "new" after it while keeping that id as the
        // block's result.
        val oldId = runBlocking(Dispatchers.IO) {
            dao.insert(Motto(content = "old", createTime = 1, updateTime = 1))
                .also { dao.insert(Motto(content = "new", createTime = 2, updateTime = 2)) }
        }

        // the launcher opens the config screen for the new 2x2 widget; nothing picked elsewhere: the newest row
        val activity = pick(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, square), "old")
        // The chosen widget's id is echoed back in the result intent.
        assertEquals(square, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The pick binds the 2x2 widget to the "old" row.
        assertEquals(oldId, AppWidgetIdMapper.idFor(square))
        // The wide widget has no binding, so it shows the newest row, "new".
        until { shown(square) == "old" && shown(wide) == "new" }

        // tapping the wide widget opens the config screen for it
        shadowOf(manager).getViewFor(wide).findViewById<android.view.View>(R.id.iv_bg).performClick()
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals(MottoConfigActivity::class.java.name, reopened.component?.className)
        // The recorded intent is passed straight to pick(), so it must carry the wide widget's id,
        // as the next line checks.
        val again = pick(reopened, "old")
        assertEquals(wide, shadowOf(again).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        until { shown(wide) == "old" }
    }
}
