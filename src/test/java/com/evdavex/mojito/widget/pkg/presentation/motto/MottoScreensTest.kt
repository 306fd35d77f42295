/*
 * Drives the motto list and its add-or-edit screen through real taps under Robolectric, with the
 * database emptied before each test and read back through the app's injected repository. Every
 * interaction goes through tap(), which clicks and then lets a full second pass on the main
 * looper, so debounced clicks register and posted navigation, dialog and list work runs. The view
 * helpers search the current activity, so openMottoList() must run first in each test to set it.
 * The content editor, colour picker, menu and confirm prompt are all reached through
 * ShadowDialog.getLatestDialog(), so each helper must run right after the tap that opened its
 * dialog. The second test also places a motto widget and checks that saves and deletes redraw it.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentBase
import com.evdavex.mojito.app.LauncherApp
import com.evdavex.mojito.widget.pkg.MainActivity
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.Motto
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
import java.time.Duration

/** The motto list and editor as the user reaches them: MainActivity, the motto entry, then taps. */
@RunWith(RobolectricTestRunner::class)
class MottoScreensTest {
    /**
     * The cast fails the test if the runner's application is not LauncherApp.
     */
    private val app by lazy { RuntimeEnvironment.getApplication() as LauncherApp }
    /**
     * The repository of the app's own component, so rows written here are the rows the screens
     * observe.
     */
    private val dao by lazy { (app.generatedComponent() as AppComponentBase).mottoRepository }
    /**
     * Set by openMottoList(); every view helper throws until then.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs before each test, so the list opens on an empty table, which is what makes the
     * example-motto case hold.
     */
    @Before
    fun freshDatabase() =
        resetDatabase()

    /**
     * Runs the query on the IO dispatcher and blocks for the first list the flow emits, then stops
     * collecting.
     */
    private fun rows(): List<Motto> = runBlocking(Dispatchers.IO) { dao.observeAll().first() }

    /** Lets time pass (taps on one view closer than half a second apart are dropped) and runs what is due. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openMottoList() {
        // setup() takes the activity through create, start and resume, so the main screen's entry
        // list is already laid out.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single below fails if no entry row, or more than one, carries the motto title.
        val entries = activity.findViewById<RecyclerView>(R.id.rv_widget_entry)
        (0 until entries.childCount).map { entries.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title).text == app.getString(R.string.widget_motto) }
            .performClick()
        // Lets the navigation to the motto list and its first data load run.
        later()
    }

    /**
     * Null until a destination is set; otherwise the id of the destination the nav host shows.
     */
    private fun screen(): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * The cast to T is unchecked, so a wrong type fails only where the result is used.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Only rows attached to the RecyclerView; cards scrolled off screen are not included.
     */
    private fun cards(): List<View> = view<RecyclerView>(R.id.rv_motto).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun cardTexts() = cards().map { it.findViewById<TextView>(R.id.tv_motto).text.toString() }

    private fun tap(view: View) {
        view.performClick()
        later()
    }

    private fun tapCard(text: String) {
        // Waits for the card to be bound before searching; single then fails if two cards show the
        // same text.
        until { text in cardTexts() }
        // The click goes to the widget_motto view inside the card, not to the card's root.
        tap(cards().single { it.findViewById<TextView>(R.id.tv_motto).text == text }.findViewById(R.id.widget_motto))
    }

    /**
     * findViewById returns the first match in the activity, so this reads the toolbar title of
     * whichever screen is shown.
     */
    private fun title() = view<TextView>(R.id.tv_title).text.toString()

    /**
     * Also a first match: on the editor screen this is the live preview's text.
     */
    private fun preview() = view<TextView>(R.id.tv_motto)

    /** Taps the content row and types [text] into the full-screen editor, then closes it. */
    private fun typeContent(text: String) {
        // tap() runs the looper after the click, so the content dialog exists before
        // getLatestDialog() reads it.
        tap(view(R.id.riv_content))
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.et_content).setText(text)
        tap(popup.findViewById(R.id.cl_container))
    }

    /** A tap in the middle of the card's slider. */
    private fun tapSliderMiddle(card: Int) {
        val slider = view<View>(card).findViewById<Slider>(R.id.slider)
        // Uses the laid-out size; an unmeasured slider of zero width would put the touch at its
        // left edge.
        val x = slider.width / 2f
        val y = slider.height / 2f
        // Both events share t as their down time, and the release comes 50 ms later, forming one
        // short tap.
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        later()
    }

    /** In the open colour picker: a touch right of the wheel's centre, past its rim (hue 0, full saturation), then confirm. */
    private fun pickRed() {
        val picker = ShadowDialog.getLatestDialog()
        val wheel = picker.findViewById<View>(R.id.color_picker_view)
        val t = SystemClock.uptimeMillis()
        // A single ACTION_UP at twice the wheel's width lies beyond its right edge, level with its
        // centre; the picker is expected to take its colour from that event alone.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.width * 2f, wheel.height / 2f, 0))
        tap(picker.findViewById(R.id.tv_confirm))
    }

    /** Opens the toolbar menu and picks the entry labelled [label]. */
    private fun menu(label: Int) {
        // The menu_more action opens an AlertDialog list, not a popup menu, so its entries are
        // read from the dialog below.
        view<Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.menu_more, 0)
        later()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Finds the entry by its label text; single fails if the label is missing or repeated.
        val index = (0 until list.adapter.count).single { list.adapter.getItem(it) == app.getString(label) }
        // Only the position matters here; the list's item listener receives it with no row view.
        list.performItemClick(null, index, 0)
        later()
    }

    /** The toolbar's back arrow. */
    private fun back() {
        val toolbar = view<Toolbar>(R.id.toolbar)
        // The navigation button is taken to be the first ImageButton among the toolbar's children.
        tap((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
    }

    @Test
    fun listShowsTheExampleWhenEmptyThenSavedMottosNewestFirst() {
        openMottoList()
        // an empty table gets one example motto
        until { cardTexts() == listOf(app.getString(R.string.example_motto)) }
        // The example is a real row in the table, not only a card drawn on the list.
        assertEquals(listOf(app.getString(R.string.example_motto)), rows().map { it.content })
        // the example has no author: its card's background still spans its text
        val example = cards().single()
        assertTrue(example.findViewById<View>(R.id.iv_bg).height >= example.findViewById<View>(R.id.tv_motto).height)

        // The inserted create times are later than the example's, so the newest-first order reads
        // "second", "first", then the example.
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            dao.insert(Motto(content = "first", createTime = now + 1000, updateTime = now + 1000))
            dao.insert(Motto(content = "second", authorInfo = "me", createTime = now + 2000, updateTime = now + 2000))
        }
        until { cardTexts() == listOf("second", "first", app.getString(R.string.example_motto)) }
        val card = cards().first()
        assertEquals("me", card.findViewById<TextView>(R.id.tv_author).text.toString())
        // "second" has an author, so its card shows the author line.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tv_author).visibility)

        // a card opens the editor on that motto; back without changes returns at once
        tapCard("first")
        assertEquals(R.id.mottoAddOrEditFragment, screen())
        assertEquals(app.getString(R.string.edit_motto), title())
        assertEquals("first", preview().text.toString())
        // Returns with no prompt because nothing was edited; the unsaved-changes prompt is covered
        // by the last test.
        back()
        assertEquals(R.id.mottoFragment, screen())

        // "+" opens the editor on a new example motto
        tap(view(R.id.fab_add_motto))
        assertEquals(R.id.mottoAddOrEditFragment, screen())
        assertEquals(app.getString(R.string.add_motto), title())
        // A new motto starts from the example text, not from an empty preview.
        assertEquals(app.getString(R.string.example_motto), preview().text.toString())
    }

    @Test
    fun editorAddsEditsResetsAndDeletesAMottoAndRedrawsTheWidgets() {
        val manager = AppWidgetManager.getInstance(app)
        // shown reads the text the widget host last applied for this widget, so it reflects every
        // redraw.
        val widgetId = placeWidget(MottoWidgetProvider::class.java, R.layout.widget_motto)
        val shown = { shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_motto).text.toString() }
        openMottoList()
        // The example card must be bound before the "+" button is used.
        until { cards().size == 1 }

        // add: every control of the editor, the preview following
        tap(view(R.id.fab_add_motto))
        typeContent("Stay hungry")
        assertEquals("Stay hungry", preview().text.toString())
        tap(view(R.id.riv_author_info))
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input).setText("Steve")
        tap(input.findViewById(R.id.tv_confirm))
        assertEquals("Steve", view<TextView>(R.id.tv_author).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.tv_author).visibility)
        // The switch sits inside the show-author card; turning it off hides the preview's author
        // line at once.
        tap(view<View>(R.id.card_show_author_info).findViewById(R.id.widget_switch))
        assertEquals(View.GONE, view<View>(R.id.tv_author).visibility)
        // the empty swatch opens the free picker (the timer-note test takes a preset swatch)
        tap(view<RecyclerView>(R.id.rv_color_selector).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_color))
        pickRed()
        // The middle of each slider is what yields the 0.5 alpha and the 55 font size asserted
        // after saving.
        tapSliderMiddle(R.id.card_bg_alpha)
        tapSliderMiddle(R.id.card_font_scale)
        tap(view(R.id.card_text_color_preview))
        pickRed()
        assertEquals(Color.RED, preview().currentTextColor)
        // textSize is in pixels, so the expected 55 sp is scaled by the display's font density,
        // with a one-pixel tolerance.
        assertEquals(55f * app.resources.displayMetrics.scaledDensity, preview().textSize, 1f)
        tap(view(R.id.fab_save))
        assertEquals(R.id.mottoFragment, screen())
        // The saved motto is the newest row, so its card goes to the top of the list.
        until { cardTexts().first() == "Stay hungry" }
        // Relies on observeAll listing the newest row first, as the list order above shows.
        val added = rows().first()
        assertEquals("Steve", added.authorInfo)
        assertEquals(false, added.showAuthorInfo)
        assertTrue(added.bgColor, added.bgColor.matches(Regex("#[0-9a-f]{2}0000"))) // a red at the default colour's lightness
        assertEquals(0.5f, added.bgAlpha, 0.01f)
        assertEquals(55f, added.fontSize, 0.5f)
        assertEquals(Color.RED, added.textColor)

        // edit: new words and the default style back, same row, the widget redrawn
        tapCard("Stay hungry")
        typeContent("Stay foolish")
        // Reset comes after typing, so the new words stay and only the style returns to its
        // defaults.
        menu(R.string.menu_reset)
        assertEquals(Color.WHITE, preview().currentTextColor)
        tap(view(R.id.fab_save))
        // The save must also push the new text to the placed widget, which may happen after the
        // screen has returned.
        until { shown() == "Stay foolish" }
        val edited = rows().first()
        // The same id shows the edit updated the row rather than inserting another.
        assertEquals(added.id, edited.id)
        // Compared as strings, so the alpha and font size must print exactly as 1.0 and 18.0.
        assertEquals(listOf(WidgetMainColor.getDefaultColor(), "1.0", "18.0", Color.WHITE.toString()),
            listOf(edited.bgColor, edited.bgAlpha.toString(), edited.fontSize.toString(), edited.textColor.toString()))

        // delete from the menu: the row goes, the widget falls back to the newest left
        tapCard("Stay foolish")
        // Delete works from the editor's menu and returns to the list without a save.
        menu(R.string.menu_delete)
        assertEquals(R.id.mottoFragment, screen())
        until { cardTexts() == listOf(app.getString(R.string.example_motto)) }
        assertTrue(rows().none { it.id == added.id })
        // With the edited row gone, the widget redraws with the newest remaining row, here the
        // example.
        until { shown() == app.getString(R.string.example_motto) }
    }

    @Test
    fun backWithUnsavedChangesAsksFirst() {
        openMottoList()
        until { cards().size == 1 }
        tapCard(app.getString(R.string.example_motto))
        // The typed draft is the unsaved change that makes back ask before leaving.
        typeContent("draft")

        back()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.hint_confirm_to_drop_change), ask.findViewById<TextView>(R.id.tv_content).text.toString())
        // Cancel keeps the editor open with the draft still in the preview.
        tap(ask.findViewById(R.id.tv_cancel))
        assertEquals(R.id.mottoAddOrEditFragment, screen())
        assertEquals("draft", preview().text.toString())

        back()
        // Confirm drops the draft and returns to the list.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        assertEquals(R.id.mottoFragment, screen())
        // The table still holds only the example, so the dropped draft was never written.
        assertEquals(listOf(app.getString(R.string.example_motto)), rows().map { it.content })
    }
}
