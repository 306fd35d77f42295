/*
 * Places the today widgets in two sizes and the timer-note widget, over a WidgetDatabase reset
 * before each test and filled directly through its DAOs. Until the user picks a row, a widget
 * draws the newest row. pick() opens a config screen for one widget id, taps the row with a given
 * label and checks the result. The test then waits for the widget to redraw with that row, and
 * each widget keeps its own pick.
 */
package com.evdavex.mojito.widget.pkg.presentation

import android.app.Activity
import com.evdavex.mojito.widget.pkg.placeWidget
import com.evdavex.mojito.widget.pkg.until
import com.evdavex.mojito.widget.pkg.resetDatabase
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.widget.content.TimerNote
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode
import com.evdavex.mojito.widget.pkg.model.Today
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteConfigActivity
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteWidgetProvider
import com.evdavex.mojito.widget.pkg.presentation.today.TodayConfigActivity
import com.evdavex.mojito.widget.pkg.presentation.today.TodayWidgetProvider
import com.evdavex.mojito.widget.pkg.presentation.today.TodayWidgetProviderTwoToTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widget.util.DateUtils
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class TodayAndTimerWidgetTest {
    /**
     * Both values are lazy so they are created only after Robolectric has set up the application
     * for the test.
     */
    private val manager by lazy { AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()) }
    /**
     * The app's database singleton, which resetDatabase empties before each test.
     */
    private val db by lazy { WidgetDatabase.getDatabase() }

    @Before
    fun freshDatabase() =
        resetDatabase()

    /**
     * The view is fetched again on every call, because a redraw replaces it.
     */
    private fun text(widgetId: Int, view: Int) =
        shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(view).text.toString()

    /** The launcher opens the widget's config screen; the user taps the row whose [cellText] shows [label]. */
    private fun pick(screen: Class<out Activity>, widgetId: Int, cellText: Int, label: String) {
        val activity = Robolectric.buildActivity(screen,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // single() requires exactly one visible row whose text contains the label; zero or several
        // make it throw.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(cellText).text.contains(label) } }
        until { row() != null }
        row().performClick()
        // Tapping a row sets RESULT_OK on the config screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun pickedRemindersAreDrawnByTheWideAndTheSquareTodayWidget() {
        // Calendar's DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday.
        val weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        runBlocking(Dispatchers.IO) {
            // The target is today's weekday, so this row's question is answered yes.
            db.getTodayDao().insert(Today(label = "payday", targetTime = weekday.toLong(), createTime = 1, updateTime = 1))
            // weekday % 7 + 1 is the next day and wraps, so Saturday 7 gives 1 and Tuesday 3 gives
            // 4. It is never today, so the answer is no. Its createTime of 2 makes it the newest
            // row.
            db.getTodayDao().insert(Today(label = "gym day", targetTime = weekday % 7 + 1L, createTime = 2, updateTime = 2))
        }
        // The two providers take the same layout but are placed at different sizes.
        val wide = placeWidget(TodayWidgetProvider::class.java, R.layout.widget_today, 320, 320, 160, 160)
        val square = placeWidget(TodayWidgetProviderTwoToTwo::class.java, R.layout.widget_today, 160, 160, 160, 160)
        // nothing picked yet: the newest row; the 2x2 draws the short answer
        until { text(square, R.id.tv_friday_q) == "Is today gym day?" }
        assertEquals("No", text(square, R.id.tv_friday_a))

        pick(TodayConfigActivity::class.java, wide, R.id.tv_today_q, "payday")
        until { text(wide, R.id.tv_friday_q) == "Is today payday?" }
        // The wide widget answers with the full sentence, where the square one says only "Yes".
        assertEquals("Yes, today is payday!", text(wide, R.id.tv_friday_a))

        // The square widget still shows its own default until it gets a pick of its own.
        pick(TodayConfigActivity::class.java, square, R.id.tv_today_q, "payday")
        until { text(square, R.id.tv_friday_q) == "Is today payday?" }
        assertEquals("Yes", text(square, R.id.tv_friday_a))
    }

    @Test
    fun pickedTimerNoteIsDrawnWithItsNameAndDayCount() {
        // Both notes start at the start of today.
        val start = DateUtils.todayStartMillis()
        // Each note ends `days` × 86,400,000 ms after the start: "exam" ends 10 days later and
        // "trip" 3 days later.
        fun note(name: String, days: Int, created: Long) = TimerNote(name, TimerNoteMode.TOTAL,
            WidgetMainColor.getDefaultColor(), 1f, 18f, -1, start, start + days * 86_400_000L, created, created, AtomicInteger())
        runBlocking(Dispatchers.IO) {
            db.getTimerNoteDao().insert(note("exam", 10, 1))
            // "trip" is created later, at 2, so it is the default row the widget draws first.
            db.getTimerNoteDao().insert(note("trip", 3, 2))
        }
        val widgetId = placeWidget(TimerNoteWidgetProvider::class.java, R.layout.widget_timer_note, 320, 320, 200, 200)
        until { text(widgetId, R.id.tv_name) == "trip" }

        pick(TimerNoteConfigActivity::class.java, widgetId, R.id.tv_name, "exam")
        until { text(widgetId, R.id.tv_name) == "exam" }
        // In TOTAL mode the widget draws the span from start to end in days, so "exam" shows "10".
        assertEquals("10", text(widgetId, R.id.tv_day_count_or_progress))

        // tapping the widget reopens the picker for it
        shadowOf(manager).getViewFor(widgetId).findViewById<android.view.View>(R.id.iv_bg).performClick()
        val reopened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val picker = Robolectric.buildActivity(TimerNoteConfigActivity::class.java, reopened).setup().get()
        // The reopened picker is for the same widget and stays open for a new pick.
        assertEquals(widgetId, picker.widgetId)
        assertEquals(false, picker.isFinishing)
    }
}
