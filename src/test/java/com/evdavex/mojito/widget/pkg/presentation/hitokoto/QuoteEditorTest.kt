/*
 * Shared helpers for the quote and poetry UI tests, plus the quote editor's own tests.
 * startStandIn and stopStandIn set and clear the API host property around a StandInServer. The
 * other helpers work the UI through Robolectric: taps, menu choices, swatches, the colour wheel
 * and settle, which lets the main looper run. The editor tests open the quote screen from
 * MainActivity and work every control, checking the preview, the JSON stored under "hitokoto" in
 * KVHelper and a placed widget. A second test works the Reset, Refresh and Collect menu entries.
 */
package com.evdavex.mojito.widget.pkg.presentation.hitokoto

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.http.factory.HttpConfigHolder
import app.http.module.ApiHostConfigurer
import app.widget.core.module.common.helper.AppWidgetHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdavex.mojito.data.kv.KVHelper
import com.evdavex.mojito.widget.pkg.MainActivity
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import com.evdavex.mojito.widget.pkg.placeWidget
import com.evdavex.mojito.widget.pkg.resetDatabase
import com.evdavex.mojito.widget.pkg.until
import com.flask.colorpicker.ColorPickerView
import com.google.android.material.slider.Slider
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import widget.domain.hitokoto.HitokotoDomain
import widget.util.ColorUtils.withAlpha

// Small helpers shared by the quote and poetry tests (hitokoto/ and poetry/).

/** Starts the stand-in and points the app at it through the README's setting. */
internal fun startStandIn(): StandInServer = StandInServer.start(0).also {
    // The property names this server's URL for any HTTP config built from here on.
    System.setProperty(ApiHostConfigurer.PROPERTY, it.url())
    // Any config held from an earlier test is cleared before the app builds its HTTP setup.
    HttpConfigHolder.config = null
    resetScreenOnReceiver()
}

/** The screen-on/date receiver is registered once per process: let this test's app register its own. */
internal fun resetScreenOnReceiver() =
    AppWidgetHelper::class.java.getDeclaredField("receiver").apply { isAccessible = true }.set(AppWidgetHelper, null)

internal fun stopStandIn(server: StandInServer) {
    // The property is cleared first, so nothing set up later points at a closed port.
    System.clearProperty(ApiHostConfigurer.PROPERTY)
    server.stop()
}

/** Lets the main looper run its frames (layout, posted clicks) for a while. */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

/** What the launcher shows for widget [id]. */
internal fun widgetView(id: Int): View =
    shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id)

/** The widget's background bitmap (its pixels are not read: the legacy graphics mode draws none). */
internal fun widgetBackground(id: Int): Bitmap =
    (widgetView(id).findViewById<ImageView>(R.id.iv_bg).drawable as BitmapDrawable).bitmap

/**
 * The editor draws its preview as a GradientDrawable, and its first colour is taken as the
 * background colour.
 */
internal fun previewBackground(view: ImageView): Int = (view.drawable as GradientDrawable).colors!![0]

/** A finger put down and lifted at [fraction] of the view's width. */
internal fun tap(view: View, fraction: Float) {
    // The fraction is taken of the width: a 400 px view at 0.5 gives x = 200, at the vertical
    // middle.
    val x = view.width * fraction
    val y = view.height / 2f
    // Both events share one down time, and the lift comes 50 ms after the press.
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    // settle lets the view's listeners and the redraws run before the caller checks anything.
    settle()
}

/** Taps the left edge of the open colour wheel and confirms; returns the colour the wheel shows. */
internal fun pickColourOnWheel(): Int {
    // The colour wheel is the latest dialog shown.
    val dialog = ShadowDialog.getLatestDialog()
    val wheel = dialog.findViewById<ColorPickerView>(R.id.color_picker_view)
    tap(wheel, 0.02f)
    // The colour is read before confirming, so it is the one the tap chose.
    val colour = wheel.selectedColor
    dialog.findViewById<View>(R.id.tv_confirm).performClick()
    settle()
    return colour
}

/** Opens the toolbar's menu and taps [item] in the list it shows. */
internal fun chooseMenu(screen: View, item: WidgetMenu) {
    // The overflow item does not open a plain menu: it shows a dialog with a list.
    screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_more, 0)
    settle()
    val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    // The position in WidgetMenu.all() has to match the order of the rows in that list.
    val position = WidgetMenu.all().indexOf(item)
    // The row view comes from the adapter, because the list has not laid out its children.
    list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    settle()
}

/** Taps entry [position] of the main screen and returns the fragment it opens. */
internal fun openFromMainScreen(position: Int): Pair<MainActivity, Fragment> {
    // setup() takes the activity through create, start and resume, so its list can be laid out.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // If the entry has no view holder yet, the !! fails the test at this point.
    activity.findViewById<RecyclerView>(R.id.rv_widget_entry).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    settle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // The nav host's primary fragment is the screen that was just opened.
    return activity to host.childFragmentManager.primaryNavigationFragment!!
}

/** The loading dialog shown last, if it is one (a dialog holding a progress bar). */
internal fun lastLoadingDialog(): android.app.Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
    // The search runs down the whole view tree and stops at the first ProgressBar.
    fun hasBar(v: View): Boolean = v is ProgressBar || (v is ViewGroup && (0 until v.childCount).any { i -> hasBar(v.getChildAt(i)) })
    hasBar(it.window!!.decorView)
}

/** The text of the last toast (utilcode's toasts carry their own view). */
internal fun latestToastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/**
 * The query runs on Dispatchers.IO, because Room refuses queries on the main thread. firstOrNull
 * gives null when the table is empty.
 */
internal fun latestMotto(): Motto? =
    runBlocking(Dispatchers.IO) { WidgetDatabase.getDatabase().getMottoDao().getLatest().firstOrNull() }

/** Taps the colour swatch at [position] of the editor's palette. */
internal fun tapSwatch(screen: View, position: Int) {
    // The view holder must already be laid out, or the !! fails the test.
    screen.findViewById<RecyclerView>(R.id.rv_color_selector).findViewHolderForAdapterPosition(position)!!
        .itemView.findViewById<View>(R.id.iv_color).performClick()
    settle()
}

/**
 * Moves the editor's alpha and font-size sliders to the middle, picks a text colour on the wheel and turns
 * [credit] off, checking that the preview follows each step; returns the text colour.
 */
internal fun followStyleControls(screen: View, text: TextView, credit: TextView, background: ImageView, picked: Int): Int {
    // A tap at the middle of the alpha slider sets the background to half alpha.
    tap(screen.findViewById<View>(R.id.card_bg_alpha).findViewById<Slider>(R.id.slider), 0.5f)
    assertEquals(withAlpha(picked, 0.5f), previewBackground(background))
    tap(screen.findViewById<View>(R.id.card_font_scale).findViewById<Slider>(R.id.slider), 0.5f)
    // textSize is in pixels. Dividing by scaledDensity gives sp, and the font slider's middle
    // gives 55 sp.
    assertEquals(55f, text.textSize / text.resources.displayMetrics.scaledDensity, 0.01f)
    screen.findViewById<View>(R.id.card_text_color_preview).performClick()
    settle()
    val textColour = pickColourOnWheel()
    assertEquals(textColour, text.currentTextColor)
    // The author-info switch starts on, so one click hides the credit line.
    screen.findViewById<View>(R.id.card_show_author_info).findViewById<View>(R.id.widget_switch).performClick()
    settle()
    assertEquals(View.GONE, credit.visibility)
    return textColour
}

/**
 * Reads back the quote card the app stored as JSON under "hitokoto".
 */
internal fun savedQuote(): HitokotoDomain = GsonUtils.fromJson(KVHelper.getString("hitokoto", ""), HitokotoDomain::class.java)

/** The quote editor opened from the app's main screen, and the widgets it redraws. */
@RunWith(RobolectricTestRunner::class)
class QuoteEditorTest {
    private lateinit var server: StandInServer

    // Each test starts its own server through startStandIn, which also aims the app at it.
    @Before
    fun setUp() { server = startStandIn() }

    @After
    fun tearDown() = stopStandIn(server)

    @Test
    fun editorShowsTodaysQuoteFollowsEveryControlAndSaveRedrawsTheWidget() {
        // Entry 0 of the main list opens the quote editor.
        val (activity, fragment) = openFromMainScreen(0)
        assertEquals(HitokotoFragment::class.java, fragment.javaClass)
        val screen = fragment.requireView()
        val text = screen.findViewById<TextView>(R.id.tv_hitokoto)
        val author = screen.findViewById<TextView>(R.id.tv_author)
        val background = screen.findViewById<ImageView>(R.id.iv_bg)
        until { text.text.isNotEmpty() }
        assertEquals("学而不思则罔，思而不学则殆。", text.text.toString())
        assertEquals("《论语》|孔子", author.text.toString())
        // The quote is already stored once it is shown, before any save.
        assertEquals("学而不思则罔，思而不学则殆。", savedQuote().hitokoto)

        // a widget is on the home screen: it shows the same card
        val widgetId = placeWidget(HitokotoWidgetProvider::class.java, R.layout.widget_hitokoto)
        until { widgetView(widgetId).findViewById<TextView>(R.id.tv_hitokoto).text.isNotEmpty() }
        // The bitmap is kept by identity, so a new object later shows that the widget was redrawn.
        val firstBackground = widgetBackground(widgetId)
        // The widget background is 250 by 160 dp, turned into pixels.
        assertEquals(listOf(250f, 160f).map { SizeUtils.dp2px(it) }, listOf(firstBackground.width, firstBackground.height))

        // a palette swatch: preview, store and widget take it at once
        tapSwatch(screen, 2)
        val pink = android.graphics.Color.parseColor("#E91E63")
        assertEquals(pink, previewBackground(background))
        assertEquals("#E91E63", savedQuote().bgColor)
        // The swatch alone, without a save, makes the widget redraw with a new background bitmap.
        until { widgetBackground(widgetId) !== firstBackground }

        // the free colour picker (the first entry)
        tapSwatch(screen, 0)
        val picked = pickColourOnWheel()
        // The picked colour is stored as the RGB string utilcode makes from it.
        assertEquals(ColorUtils.int2RgbString(picked), savedQuote().bgColor)
        assertEquals(picked, previewBackground(background))

        // alpha and font size sliders, text colour, author switch: the preview follows
        val textColour = followStyleControls(screen, text, author, background, picked)

        // save: stored, the widget redrawn, back on the main screen
        screen.findViewById<View>(R.id.fab_save).performClick()
        settle()
        val saved = savedQuote()
        // All five style values are stored: background colour, alpha 0.5, 55 sp, the text colour
        // and the credit off.
        assertEquals(listOf(ColorUtils.int2RgbString(picked), 0.5f, 55f, textColour, false),
            listOf(saved.bgColor, saved.bgAlpha, saved.fontSize, saved.textColor, saved.showAuthorInfo))
        // The widget shows the saved style once its credit line is hidden.
        until { widgetView(widgetId).findViewById<TextView>(R.id.tv_author).visibility == View.GONE }
        assertEquals(textColour, widgetView(widgetId).findViewById<TextView>(R.id.tv_hitokoto).currentTextColor)
        assertEquals(55f, widgetView(widgetId).findViewById<TextView>(R.id.tv_hitokoto).let { it.textSize / it.resources.displayMetrics.scaledDensity }, 0.01f)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun menuResetsTheStyleRefreshesTheQuoteAndCollectsIt() {
        // The database is emptied first, so latestMotto can only find the row collected here.
        resetDatabase()
        val (_, fragment) = openFromMainScreen(0)
        val screen = fragment.requireView()
        val text = screen.findViewById<TextView>(R.id.tv_hitokoto)
        until { text.text.isNotEmpty() }

        // Reset: a picked colour goes back to the default style, stored
        tapSwatch(screen, 2)
        assertEquals("#E91E63", savedQuote().bgColor)
        chooseMenu(screen, WidgetMenu.RESET)
        val reset = savedQuote()
        // The defaults after Reset: the default main colour, full alpha, 18 sp and a text colour
        // of -1.
        assertEquals(listOf(WidgetMainColor.getDefaultColor(), 1f, 18f, -1),
            listOf(reset.bgColor, reset.bgAlpha, reset.fontSize, reset.textColor))
        assertEquals(android.graphics.Color.parseColor(WidgetMainColor.getDefaultColor()),
            previewBackground(screen.findViewById(R.id.iv_bg)))

        // Refresh: the next quote, the style kept, the loading dialog gone once it has come
        tapSwatch(screen, 2)
        chooseMenu(screen, WidgetMenu.REFRESH)
        until { text.text.toString() == "千里之行，始于足下。" }
        // The extra settle lets the loading dialog close before it is checked.
        settle()
        assertEquals("《道德经》|老子", screen.findViewById<TextView>(R.id.tv_author).text.toString())
        assertEquals(listOf("千里之行，始于足下。", "#E91E63"), savedQuote().let { listOf(it.hitokoto, it.bgColor) })
        val loading = lastLoadingDialog()
        assertNotNull(loading)
        assertFalse(loading!!.isShowing)

        // Collect: the quote becomes a motto row
        chooseMenu(screen, WidgetMenu.COLLECT)
        until { latestMotto() != null }
        // The motto row stores the quote text, and the credit line as authorInfo.
        assertEquals(listOf("千里之行，始于足下。", "《道德经》|老子"), latestMotto()!!.let { listOf(it.content, it.authorInfo) })
        // A toast confirms the collect with the app's success message.
        assertEquals(fragment.getString(R.string.hint_collect_success), latestToastText())
    }
}
