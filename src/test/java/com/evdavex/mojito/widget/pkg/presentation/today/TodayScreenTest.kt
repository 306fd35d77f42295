/*
 * Walks the Today reminder screens inside MainActivity under Robolectric. openTodayList starts the
 * activity and taps the main screen's fourth entry; from then on, view() finds ids only inside the
 * fragment the NavHostFragment currently shows. Tests seed or read reminders directly through the
 * Today DAO. They drive the list, editor, pickers and toolbar menu with clicks and synthetic
 * touches, then check both the editor preview and the saved row. Each interaction is followed by
 * idle() so posted work and navigation finish first, and resetDatabase runs before every test.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import android.graphics.drawable.GradientDrawable
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.mojito.widget.pkg.MainActivity
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.model.AnswerMode
import com.evdavex.mojito.widget.pkg.model.Today
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.resetDatabase
import com.evdavex.mojito.widget.pkg.until
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.Slider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The "today" reminders as the user reaches them: main screen, Today entry, list, editor. */
@RunWith(RobolectricTestRunner::class)
class TodayScreenTest {
    private lateinit var activity: MainActivity
    /**
     * Taken from WidgetDatabase.getDatabase(), the database the screens read, and resolved lazily
     * after the test application starts.
     */
    private val dao by lazy { WidgetDatabase.getDatabase().getTodayDao() }

    @Before
    fun freshDatabase() = resetDatabase()

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The primary navigation fragment is the current destination, so view() never picks up a view
     * from a screen left on the back stack.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    private fun <V : View> view(id: Int): V = screen.requireView().findViewById(id)
    /**
     * Runs everything already due on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app and taps the Today entry of the main screen. */
    private fun openTodayList() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Position 3 must be laid out for findViewHolderForAdapterPosition to return non-null; the
        // destination check below confirms it is the Today entry.
        activity.findViewById<RecyclerView>(R.id.rv_widget_entry).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(R.id.todayFragment, host.navController.currentDestination?.id)
    }

    /** The list's cells as (date, question, answer). */
    private fun cells(): List<List<String>> = view<RecyclerView>(R.id.rv_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map { cell ->
            listOf(R.id.tv_date, R.id.tv_today_q, R.id.tv_today_a).map { cell.findViewById<TextView>(it).text.toString() }
        }
    }

    private fun tapCell(index: Int) {
        view<RecyclerView>(R.id.rv_list).getChildAt(index).performClick()
        idle()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps the entry [label] in the single-choice list the picker shows. */
    private fun choose(label: String) {
        val list = latestDialog().listView
        // Compares the item's toString() with the label; single fails if the label is missing or
        // appears twice.
        val position = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == label }
        // The position is passed again as the row id.
        list.performItemClick(null, position, position.toLong())
        idle()
    }

    /** Touches [target] at (x, y) as a finger does: down, a move and up. */
    private fun touch(target: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // All three events share time t and the same point, so the move event does not change the
        // touched position.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            target.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, y, 0))
        }
        idle()
    }

    /** In the open colour picker, touches the wheel's right edge (red at full saturation) and confirms. */
    private fun pickRedOnTheWheel() {
        val popup = ShadowDialog.getLatestDialog()
        val wheel = popup.findViewById<View>(R.id.color_picker_view)
        touch(wheel, wheel.width.toFloat(), wheel.height / 2f)
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
    }

    /** Scrolls the colour row to the swatch at [index] and taps it. */
    private fun tapSwatch(index: Int) {
        val row = view<RecyclerView>(R.id.rv_color_selector)
        // A RecyclerView has no view holder for an off-screen position, so the row is scrolled and
        // laid out before the lookup.
        row.scrollToPosition(index)
        idle()
        row.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.iv_color).performClick()
        idle()
    }

    /**
     * A snapshot of the table at call time; single fails unless exactly one row has the label.
     */
    private fun saved(label: String) = runBlocking(Dispatchers.IO) { dao.observeAll().first() }.single { it.label == label }

    @Test
    fun listShowsTheExampleThenSavedRemindersNewestFirstAndOpensTheEditor() {
        openTodayList()
        // Every cell is expected to carry today's date in yyyy/MM/dd, formatted with the default
        // locale.
        val date = SimpleDateFormat("yyyy/MM/dd").format(Date())
        // an empty table shows the example reminder (every Friday)
        until { cells().size == 1 }
        // Days left to Friday, wrapped into 0..6: on a Wednesday (4) it is (6 - 4 + 7) % 7 = 2, on
        // a Saturday (7) it is 6, and on a Friday 0.
        val friday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK).let { (Calendar.FRIDAY - it + 7) % 7 }
        val answer = if (friday == 0) "Yes, today is Friday!" else "No, $friday more days to go"
        assertEquals(listOf(date, "Is today Friday?", answer), cells()[0])

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); storing today's value as targetTime
        // makes payday fall on today.
        val weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK).toLong()
        runBlocking(Dispatchers.IO) {
            // The large createTime makes this row newer than the example, so it is expected at
            // index 0.
            dao.insert(Today(label = "payday", targetTime = weekday, createTime = 2_000_000_000_000, updateTime = 1))
        }
        until { cells().size == 2 }
        assertEquals(listOf(date, "Is today payday?", "Yes, today is payday!"), cells()[0])

        // "+" opens an empty editor, a cell opens that reminder
        view<View>(R.id.fab_add_today).performClick()
        idle()
        assertEquals(R.id.todayAddOrEditFragment, host.navController.currentDestination?.id)
        assertEquals("Add reminder", view<TextView>(R.id.tv_title).text.toString())
        // Back from the unchanged editor returns to the list, where cell 0 is the payday row.
        activity.onBackPressed()
        idle()
        tapCell(0)
        assertEquals(R.id.todayAddOrEditFragment, host.navController.currentDestination?.id)
        assertEquals("Edit reminder", view<TextView>(R.id.tv_title).text.toString())
        assertEquals("Is today payday?", view<View>(R.id.cell_preview).findViewById<TextView>(R.id.tv_today_q).text.toString())
    }

    @Test
    fun newReminderCountsToTheDayOfTheMonthTheUserPicked() {
        openTodayList()
        // The example cell shows the list has loaded before "+" is tapped.
        until { cells().size == 1 }
        view<View>(R.id.fab_add_today).performClick()
        idle()
        // Reads a text from the editor's preview cell, which updates as each setting is applied.
        val preview = { id: Int -> view<View>(R.id.cell_preview).findViewById<TextView>(id).text.toString() }

        view<View>(R.id.riv_name).performClick()
        latestDialog().findViewById<EditText>(R.id.et_input)!!.setText("rent day")
        latestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        idle()
        assertEquals("Is today rent day?", preview(R.id.tv_today_q))

        // riv_repeat_mode opens a single-choice dialog; choose() taps the entry by its label.
        view<View>(R.id.riv_repeat_mode).performClick()
        choose("Every month")
        // the target: the day of the month two days from now (next month's, near a month's end)
        val target = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }.get(Calendar.DAY_OF_MONTH)
        view<View>(R.id.riv_target_time).performClick()
        // The day picker lists plain numbers, so the label is the number itself; on the 30th of a
        // 31-day month, target is 1 and is still two days away.
        choose("$target")
        assertEquals("No, 2 more days to go", preview(R.id.tv_today_a))

        // background: a swatch, then the free picker; then alpha and the text colour
        tapSwatch(WidgetMainColor.getAll().indexOfFirst { it.color == "#009688" })
        // The preview background is a GradientDrawable, and its first colour is taken as the
        // chosen background.
        val previewBg = { (view<View>(R.id.cell_preview).background as GradientDrawable).colors!![0] }
        assertEquals(WidgetMainColor.findByColor("#009688").intColor, previewBg())
        // Swatch 0 is tapped before pickRedOnTheWheel reads the latest dialog, so the test expects
        // that swatch to open the colour picker.
        tapSwatch(0)
        pickRedOnTheWheel()
        val slider = view<View>(R.id.card_bg_alpha).findViewById<Slider>(R.id.slider)
        // A touch at the slider's centre is expected to give an alpha near 0.5, checked on the
        // saved row within 0.05.
        touch(slider, slider.width / 2f, slider.height / 2f)
        view<View>(R.id.card_text_color_preview).performClick()
        pickRedOnTheWheel()
        assertEquals(0xFFFF0000.toInt(), view<View>(R.id.cell_preview).findViewById<TextView>(R.id.tv_today_q).currentTextColor)
        // the wheel keeps the teal's lightness (0x96): a darker red
        assertEquals(0x960000, previewBg() and 0xFFFFFF)

        view<View>(R.id.fab_save).performClick()
        idle()
        assertEquals(R.id.todayFragment, host.navController.currentDestination?.id)
        until { cells().size == 2 }
        val row = saved("rent day")
        assertEquals(AnswerMode.EVERY_MONTH, row.answerMode)
        assertEquals(target.toLong(), row.targetTime)
        // bgColor is stored as a #RRGGBB string, while textColor is stored as an ARGB int.
        assertEquals("#960000", row.bgColor)
        assertEquals(0.5f, row.bgAlpha, 0.05f)
        assertEquals(0xFFFF0000.toInt(), row.textColor)
        // drop(1) skips the date column and compares only the question and answer of the newest
        // cell.
        assertEquals(listOf("Is today rent day?", "No, 2 more days to go"), cells()[0].drop(1))
    }

    @Test
    fun backWithUnsavedEditsAsksFirstAndTheMenuResetsAndDeletes() {
        // insert returns the new row's id, used later with findById; the row has a non-default
        // style so that Reset has something to undo.
        val id = runBlocking(Dispatchers.IO) {
            dao.insert(Today(label = "payday", bgColor = "#3F51B5", bgAlpha = 0.3f, textColor = 0xFFFF0000.toInt(), createTime = 1, updateTime = 1))
        }
        openTodayList()
        until { cells().size == 1 }
        tapCell(0)
        val rename = { name: String ->
            view<View>(R.id.riv_name).performClick()
            latestDialog().findViewById<EditText>(R.id.et_input)!!.setText(name)
            latestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
            idle()
        }
        val menu = { entry: String ->
            view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_more, 0)
            idle()
            choose(entry)
        }

        // back after an edit asks; "Keep editing" stays, "Drop" leaves and the row is as it was
        rename("pay day")
        // The navigation-up button is the toolbar's only ImageButton child; single fails if there
        // is none or more than one.
        val back = { view<MaterialToolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).single { it is ImageButton } } }
        back().performClick()
        idle()
        assertEquals("Drop the unsaved changes?", latestDialog().findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // tv_cancel keeps editing, so the destination stays the editor.
        latestDialog().findViewById<View>(R.id.tv_cancel)!!.performClick()
        idle()
        assertEquals(R.id.todayAddOrEditFragment, host.navController.currentDestination?.id)
        back().performClick()
        idle()
        // tv_confirm drops the edit and leaves for the list.
        latestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        idle()
        assertEquals(R.id.todayFragment, host.navController.currentDestination?.id)
        // The stored label is still payday, so the dropped rename never reached the database.
        assertEquals("payday", runBlocking(Dispatchers.IO) { dao.findById(id) }!!.label)

        // Reset puts the style back to the defaults in the editor
        tapCell(0)
        // The row had red text and an alpha of 0.3; after Reset the preview shows white text and
        // the slider sits at 1.
        menu("Reset")
        val previewQ = view<View>(R.id.cell_preview).findViewById<TextView>(R.id.tv_today_q)
        assertEquals(Color.WHITE, previewQ.currentTextColor)
        assertEquals(1f, view<View>(R.id.card_bg_alpha).findViewById<Slider>(R.id.slider).value)

        // Delete removes the row and goes back to the list
        menu("Delete")
        assertEquals(R.id.todayFragment, host.navController.currentDestination?.id)
        // The removal is checked through until rather than read once right after the navigation
        // back.
        until { runBlocking(Dispatchers.IO) { dao.findById(id) } == null }
    }
}
