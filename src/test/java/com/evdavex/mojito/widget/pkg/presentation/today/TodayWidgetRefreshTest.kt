/*
 * Puts one reminder on two Today widgets from different providers and checks that both redraw when
 * it changes. The widgets are placed through placeWidget with the same layout, and question()
 * reads tv_friday_q from what the shadow AppWidgetManager last applied to each. The test renames
 * the reminder through MainActivity's Today list and editor. It then inserts a newer reminder and
 * taps the main screen's refresh-all entry, checking each step on both widgets through until.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.mojito.widget.pkg.MainActivity
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.model.Today
import com.evdavex.mojito.widget.pkg.placeWidget
import com.evdavex.mojito.widget.pkg.resetDatabase
import com.evdavex.mojito.widget.pkg.until
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Both kinds of Today widget (4x2 and 2x2) follow the reminders: on an editor save and on refresh-all. */
@RunWith(RobolectricTestRunner::class)
class TodayWidgetRefreshTest {
    private val manager by lazy { AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()) }
    private val dao by lazy { WidgetDatabase.getDatabase().getTodayDao() }

    @Before
    fun freshDatabase() = resetDatabase()

    /**
     * Reads the shadow manager's copy of the widget's views, so only an update already applied to
     * the widget is seen.
     */
    private fun question(widgetId: Int) =
        shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_friday_q).text.toString()

    @Test
    fun bothKindsRedrawWhenAnEditIsSavedAndOnRefreshAll() {
        // A createTime and updateTime of 1 make this the older row; the later gym day row uses 2.
        runBlocking(Dispatchers.IO) { dao.insert(Today(label = "payday", createTime = 1, updateTime = 1)) }
        val widgets = listOf(placeWidget(TodayWidgetProvider::class.java, R.layout.widget_today, 320, 320, 160, 160), placeWidget(TodayWidgetProviderTwoToTwo::class.java, R.layout.widget_today, 160, 160, 160, 160))
        // Both widgets draw the single reminder before anything is changed.
        until { widgets.all { question(it) == "Is today payday?" } }

        // the user renames the reminder in the app and saves
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Position 3 of the main screen's entry list is the Today entry, as TodayScreenTest also
        // checks.
        activity.findViewById<RecyclerView>(R.id.rv_widget_entry).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val list = { activity.findViewById<RecyclerView>(R.id.rv_list) }
        until { list().childCount == 1 }
        list().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.riv_name).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input).setText("pay day")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Saving the rename is expected to redraw both widgets, not only the list.
        activity.findViewById<View>(R.id.fab_save).performClick()
        until { widgets.all { question(it) == "Is today pay day?" } }

        // a newer reminder comes in; the main screen's refresh-all draws it on both
        runBlocking(Dispatchers.IO) { dao.insert(Today(label = "gym day", createTime = 2, updateTime = 2)) }
        // One back leaves the Today list for the main screen, where tv_refresh_all_widget is.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.tv_refresh_all_widget).performClick()
        // After refresh-all, both widgets are expected to show gym day, the row with the higher
        // createTime.
        until { widgets.all { question(it) == "Is today gym day?" } }
    }
}
