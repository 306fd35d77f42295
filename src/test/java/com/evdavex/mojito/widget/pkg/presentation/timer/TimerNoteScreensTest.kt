/*
 * Drives the timer-note screens end to end under Robolectric. Each test places a widget through
 * placeWidget, starts TimerNoteConfigActivity with that widget id, then taps views, dialogs and
 * menus. Results are read from three places: the visible list or editor preview, the rows in
 * timerNoteRepository, and the views the shadow AppWidgetManager holds for the widget. The helpers
 * share the widgetId and activity fields that placeAndOpenPicker sets, so it must run first in
 * each test. Every tap is followed by later(), so queued work runs before the next check.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer

import android.app.DatePickerDialog
import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentBase
import app.widget.content.TimerNote
import com.evdavex.mojito.app.LauncherApp
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.placeWidget
import com.evdavex.mojito.widget.pkg.resetDatabase
import com.evdavex.mojito.widget.pkg.until
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import widget.util.DateUtils
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

/**
 * The timer-note list and editor as the user reaches them: the launcher places a timer-note widget
 * and opens TimerNoteConfigActivity (the main screen offers no timer-note entry).
 */
@RunWith(RobolectricTestRunner::class)
class TimerNoteScreensTest {
    /**
     * The lazies resolve only on first use, after the Robolectric application exists; dao is the
     * repository taken from the app's generated component, so the test's inserts and reads go
     * through the app's own instance.
     */
    private val app by lazy { RuntimeEnvironment.getApplication() as LauncherApp }
    private val dao by lazy { (app.generatedComponent() as AppComponentBase).timerNoteRepository }
    private val manager by lazy { AppWidgetManager.getInstance(app) }
    /**
     * Set by placeAndOpenPicker; shown() reads the widget's drawn views by this id.
     */
    private var widgetId = 0
    private lateinit var activity: TimerNoteConfigActivity

    @Before
    fun freshDatabase() =
        resetDatabase()

    /**
     * Takes only the first value the observeAll flow emits, blocking on the IO dispatcher, so it
     * is a snapshot of the table at call time; a change still on its way is waited for with until
     * instead.
     */
    private fun rows(): List<TimerNote> = runBlocking(Dispatchers.IO) { dao.observeAll().first() }

    /** Lets time pass (taps on one view closer than half a second apart are dropped) and runs what is due. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The launcher places the widget, reports its size and opens the picker. */
    private fun placeAndOpenPicker() {
        // The id placeWidget returns is also passed as EXTRA_APPWIDGET_ID, the extra a widget
        // configure activity is told its widget by.
        widgetId = placeWidget(TimerNoteWidgetProvider::class.java, R.layout.widget_timer_note, 320, 320, 200, 200)
        activity = Robolectric.buildActivity(TimerNoteConfigActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        // Lets the picker's first load and any posted work run before the test looks at the list.
        later()
    }

    /**
     * Reads a TextView from the views the shadow manager last applied for widgetId, so it reflects
     * the widget's latest drawing, not the app's screens.
     */
    private fun shown(view: Int) = shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(view).text.toString()

    /**
     * Null when the NavController has no current destination; tests compare it with destination
     * ids such as timerNoteFragment and timerNoteAddOrEditFragment.
     */
    private fun screen(): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun text(parent: View, id: Int) = parent.findViewById<TextView>(id).text.toString()

    /**
     * Only the cards the RecyclerView has laid out as children are returned, so a long list would
     * give just its visible part; these tests keep to at most three notes.
     */
    private fun cards(): List<View> = view<RecyclerView>(R.id.rv_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * single fails the test when no card, or more than one, carries that name.
     */
    private fun card(name: String) = cards().single { text(it, R.id.tv_name) == name }

    private fun tap(view: View) {
        view.performClick()
        later()
    }

    /** A long press on a card opens the editor while picking. */
    private fun edit(name: String) {
        // Waits for the card first because the list fills from the repository after the screen
        // opens; without it card() could find nothing and fail in single.
        until { cards().any { text(it, R.id.tv_name) == name } }
        card(name).performLongClick()
        later()
    }

    private fun title() = view<TextView>(R.id.tv_title).text.toString()

    private fun preview(id: Int) = text(view(R.id.cell_preview), id)

    /** Midnight [days] calendar days from today. */
    private fun daysFromToday(days: Int) =
        Calendar.getInstance().apply { timeInMillis = DateUtils.todayStartMillis(); add(Calendar.DAY_OF_MONTH, days) }.timeInMillis

    /** Taps the date row and picks the day [days] from today in the date picker. */
    private fun pickDate(row: Int, days: Int) {
        tap(view(row))
        // The tap on the row is expected to have shown a DatePickerDialog; the cast fails
        // otherwise.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { timeInMillis = daysFromToday(days) }
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the value
        // passes through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Opens the toolbar menu and picks the entry labelled [label]. */
    private fun menu(label: Int) {
        // Invokes the overflow item by id instead of tapping the toolbar; the test then expects an
        // AlertDialog listing the actions.
        view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_more, 0)
        later()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the one list row whose adapter item equals the label's string and clicks it at
        // that position; single fails on a missing or doubled label.
        list.performItemClick(null, (0 until list.adapter.count).single { list.adapter.getItem(it) == app.getString(label) }, 0)
        later()
    }

    @Test
    fun pickerListShowsTheExampleWhenEmptyThenNotesWithTheirDayCounts() {
        placeAndOpenPicker()
        // A freshly reset database still yields one card, the example note, and the check on
        // rows() shows it is stored as a row, not only drawn.
        assertEquals(app.getString(R.string.pick_timer_note), title())
        val example = app.getString(R.string.example_timer_note_name)
        until { cards().map { text(it, R.id.tv_name) } == listOf(example) }
        assertEquals(listOf(example), rows().map { it.name })

        // The created times are one and two seconds after now, so trip is the newest and is
        // expected first, ahead of exam and then the example.
        val now = System.currentTimeMillis()
        // Both notes start at today's midnight and end [days] later in TOTAL mode; the remaining
        // arguments are the same style values for both.
        fun note(name: String, days: Int, created: Long) = TimerNote(name, TimerNoteMode.TOTAL,
            WidgetMainColor.getDefaultColor(), 1f, 18f, -1, daysFromToday(0), daysFromToday(days), created, created, AtomicInteger())
        runBlocking(Dispatchers.IO) {
            dao.insert(note("exam", 10, now + 1000))
            dao.insert(note("trip", 3, now + 2000))
        }
        until { cards().map { text(it, R.id.tv_name) } == listOf("trip", "exam", example) }
        // exam starts today and targets ten days from today's midnight, so its card reads 10 with
        // the total days-left caption.
        assertEquals("10", text(card("exam"), R.id.tv_day_count_or_progress))
        assertEquals(app.getString(R.string.total_day_left_days), text(card("exam"), R.id.tv_desc))

        // a long press opens the editor on that note; "+" on a new example note
        edit("exam")
        assertEquals(R.id.timerNoteAddOrEditFragment, screen())
        assertEquals(app.getString(R.string.edit_timer_note), title())
        assertEquals("exam", preview(R.id.tv_name))
        // Back returns to the list so the add button can be reached.
        activity.onBackPressedDispatcher.onBackPressed()
        later()
        tap(view(R.id.fab_add_today))
        assertEquals(app.getString(R.string.add_timer_note), title())
        // A new note is prefilled with the example name rather than left blank.
        assertEquals(example, preview(R.id.tv_name))
    }

    @Test
    fun editorAddsEditsAndDeletesANoteAndRedrawsTheWidget() {
        placeAndOpenPicker()
        // Waits for the example card, so the list is loaded before the editor opens.
        until { cards().size == 1 }

        // add: name, target date, count-down mode with its start date, colour, alpha, text colour
        tap(view(R.id.fab_add_today))
        tap(view(R.id.riv_name))
        // Tapping the name row shows a text dialog; its et_input is filled and tv_confirm applies
        // it to the preview.
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input).setText("exam")
        tap(input.findViewById(R.id.tv_confirm))
        assertEquals("exam", preview(R.id.tv_name))
        pickDate(R.id.riv_target_time, 10)
        // Before any start date is set, the preview counts whole days to the target: 10 for a
        // target ten days out.
        assertEquals("10", preview(R.id.tv_day_count_or_progress))
        // In total mode the start-date row is hidden; menu_switch moves the note to count-down and
        // shows it.
        assertEquals(View.GONE, view<View>(R.id.riv_start_time).visibility)
        menu(R.string.menu_switch)
        assertEquals(View.VISIBLE, view<View>(R.id.riv_start_time).visibility)
        assertEquals(app.getString(R.string.count_down_day_left_days), preview(R.id.tv_desc))
        pickDate(R.id.riv_start_time, 20) // a start after the target is refused
        pickDate(R.id.riv_start_time, -5)
        // With the start five days ago and the target ten days ahead, the count-down spans 10 -
        // (-5) = 15 days; the refused start of +20 left no trace.
        assertEquals("15", preview(R.id.tv_day_count_or_progress))
        val swatch = WidgetMainColor.getAll()[5]
        // findViewHolderForAdapterPosition(5) is non-null only while swatch 5 is laid out, which
        // this test takes for granted at the default screen size.
        tap(view<RecyclerView>(R.id.rv_color_selector).findViewHolderForAdapterPosition(5)!!.itemView.findViewById(R.id.iv_color))
        val slider = view<View>(R.id.card_bg_alpha).findViewById<Slider>(R.id.slider)
        val t = SystemClock.uptimeMillis()
        // A down and an up fifty milliseconds apart at the slider's centre make a tap there, which
        // the saved row later shows as an alpha of about 0.5.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.width / 2f, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, slider.width / 2f, slider.height / 2f, 0))
        later()
        tap(view(R.id.card_text_color_preview))
        val picker = ShadowDialog.getLatestDialog()
        val wheel = picker.findViewById<View>(R.id.color_picker_view)
        // right of the wheel's centre, past its rim: hue 0, full saturation
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.width * 2f, wheel.height / 2f, 0))
        tap(picker.findViewById(R.id.tv_confirm))
        // The preview's name text takes the new colour before anything is saved.
        assertEquals(Color.RED, view<View>(R.id.cell_preview).findViewById<TextView>(R.id.tv_name).currentTextColor)
        tap(view(R.id.fab_save))
        // Saving returns to the list, where the new card joins the example.
        assertEquals(R.id.timerNoteFragment, screen())
        until { cards().size == 2 }
        assertEquals("15", text(card("exam"), R.id.tv_day_count_or_progress))
        val added = rows().single { it.name == "exam" }
        assertEquals(TimerNoteMode.COUNT_DOWN, added.mode)
        // Both times are midnights from the same daysFromToday, so they are compared exactly, with
        // no tolerance.
        assertEquals(listOf(daysFromToday(-5), daysFromToday(10)), listOf(added.startTime, added.targetTime))
        assertEquals(swatch.color, added.bgColor)
        // The 0.01 tolerance allows for the touch not landing exactly at the slider's midpoint.
        assertEquals(0.5f, added.bgAlpha, 0.01f)
        assertEquals(Color.RED, added.textColor)

        // edit: the same row, and the widget (drawing the newest note) redrawn
        edit("exam")
        assertEquals(app.getString(R.string.edit_timer_note), title())
        tap(view(R.id.riv_name))
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.et_input).setText("final exam")
        tap(rename.findViewById(R.id.tv_confirm))
        tap(view(R.id.fab_save))
        // The widget is checked through until, not read once, because the redraw follows the save
        // rather than happening inside the tap.
        until { shown(R.id.tv_name) == "final exam" }
        assertEquals("15", shown(R.id.tv_day_count_or_progress))
        // The same id as before shows that the edit updated the row in place instead of inserting
        // a new one.
        assertEquals(added.id, rows().single { it.name == "final exam" }.id)

        // delete from the menu: the row goes, the widget falls back to the example
        edit("final exam")
        // Delete is reached from the editor's menu and brings the list back.
        menu(R.string.menu_delete)
        assertEquals(R.id.timerNoteFragment, screen())
        until { cards().size == 1 }
        assertTrue(rows().none { it.id == added.id })
        // With the note gone only the example remains, and the widget is expected to draw its
        // name.
        until { shown(R.id.tv_name) == app.getString(R.string.example_timer_note_name) }
    }
}
