/*
 * Exercises the poetry editor, opened from the app's main screen through openFromMainScreen(1),
 * against a server started in setUp and stopped in tearDown, using helpers shared with the
 * hitokoto tests. The editor keeps its current poem as JSON under the "poetry" key and its server
 * token under "poetryToken", both read back through KVHelper. The first test fetches a poem,
 * drives every style control and saves, then checks the store, a placed widget and the return to
 * the main screen. The second seeds a styled poem of today and checks Refresh, Reset and Collect
 * from the editor's menu.
 */
package com.evdavex.mojito.widget.pkg.presentation.poetry

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.widget.core.module.common.poetry.data.PoetryDomain
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.evdavex.mojito.data.kv.KVHelper
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import com.evdavex.mojito.widget.pkg.placeWidget
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.chooseMenu
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.followStyleControls
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.lastLoadingDialog
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.latestMotto
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.latestToastText
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.openFromMainScreen
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.pickColourOnWheel
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.previewBackground
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.settle
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.startStandIn
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.stopStandIn
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.tapSwatch
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.widgetBackground
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.widgetView
import com.evdavex.mojito.widget.pkg.resetDatabase
import com.evdavex.mojito.widget.pkg.until
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/**
 * Decodes, with Gson, the JSON the editor stored under the "poetry" key into PoetryDomain.
 */
internal fun savedPoem(): PoetryDomain = GsonUtils.fromJson(KVHelper.getString("poetry", ""), PoetryDomain::class.java)

/** The poetry editor opened from the app's main screen, and the widgets it redraws. */
@RunWith(RobolectricTestRunner::class)
class PoetryEditorTest {
    // Set in setUp before each test and stopped in tearDown after it.
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = startStandIn() }

    @After
    fun tearDown() = stopStandIn(server)

    @Test
    fun editorShowsTodaysPoemFollowsEveryControlAndSaveRedrawsTheWidget() {
        // Returns the activity and the fragment shown after following the main screen's entry at
        // index 1.
        val (activity, fragment) = openFromMainScreen(1)
        assertEquals(PoetryFragment::class.java, fragment.javaClass)
        val screen = fragment.requireView()
        val text = screen.findViewById<TextView>(R.id.tv_poetry)
        val credit = screen.findViewById<TextView>(R.id.tv_author)
        val background = screen.findViewById<ImageView>(R.id.iv_bg)
        // Waits for the fetched poem to appear in the preview before checking it.
        until { text.text.isNotEmpty() }
        assertEquals("床前明月光，\n疑是地上霜。", text.text.toString())
        assertEquals("唐代·李白《静夜思》", credit.text.toString())
        assertEquals("床前明月光，\n疑是地上霜。", savedPoem().poetryContent)
        // The first fetch also stores a server token for later requests.
        assertTrue(KVHelper.getString("poetryToken", "").isNotEmpty())

        val widgetId = placeWidget(PoetryWidgetProvider::class.java, R.layout.widget_poetry)
        until { widgetView(widgetId).findViewById<TextView>(R.id.tv_poetry).text.isNotEmpty() }
        // Kept to compare by identity after the save.
        val firstBackground = widgetBackground(widgetId)

        // a palette swatch, then the free colour picker: the preview follows
        tapSwatch(screen, 2)
        assertEquals(Color.parseColor("#E91E63"), previewBackground(background))
        // Swatch 0 opens the free colour picker, and the colour picked on its wheel becomes the
        // preview's background.
        tapSwatch(screen, 0)
        val picked = pickColourOnWheel()
        assertEquals(picked, previewBackground(background))

        // alpha and font size sliders, text colour, author switch
        val textColour = followStyleControls(screen, text, credit, background, picked)

        // save: stored, the widget redrawn, back on the main screen
        screen.findViewById<View>(R.id.fab_save).performClick()
        // Lets the save, the widget update and the navigation back finish.
        settle()
        val saved = savedPoem()
        // The values come from the controls above: the sliders' middle gives alpha 0.5 and font
        // size 55, and the author switch is off.
        assertEquals(listOf(ColorUtils.int2RgbString(picked), 0.5f, 55f, textColour, false),
            listOf(saved.bgColorHex, saved.bgAlpha, saved.fontSize, saved.textColor, saved.isShowAuthorInfo))
        // The hidden author line is the last thing the redraw applies, so the wait ends once it is
        // gone.
        until { widgetView(widgetId).findViewById<TextView>(R.id.tv_author).visibility == View.GONE }
        val drawn = widgetView(widgetId).findViewById<TextView>(R.id.tv_poetry)
        assertEquals(textColour, drawn.currentTextColor)
        // textSize is in pixels, so it is divided by the font density to compare in sp.
        assertEquals(55f, drawn.textSize / drawn.resources.displayMetrics.scaledDensity, 0.01f)
        // A different background object shows the widget was redrawn, not left as first placed.
        assertTrue(widgetBackground(widgetId) !== firstBackground)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun menuRefreshesThePoemKeepingTheStyleResetsItAndCollectsIt() {
        resetDatabase()
        // a card of today, styled, is in the store: the editor shows it and asks the server for nothing
        KVHelper.putString("poetry", GsonUtils.toJson(PoetryDomain("own", "春江潮水连海平，\n海上明月共潮生。", "春江花月夜", "唐代", "张若虚",
            "#E91E63", 0.5f, 30f, Color.BLACK, true, System.currentTimeMillis(), AtomicInteger())))
        val (_, fragment) = openFromMainScreen(1)
        val screen = fragment.requireView()
        val text = screen.findViewById<TextView>(R.id.tv_poetry)
        val credit = screen.findViewById<TextView>(R.id.tv_author)
        until { text.text.isNotEmpty() }
        assertEquals("唐代·张若虚《春江花月夜》", credit.text.toString())
        // An empty token confirms no request was made on opening.
        assertEquals("", KVHelper.getString("poetryToken", ""))

        // Refresh: a token once, then the server's poem in the saved style; the loading dialog gone
        chooseMenu(screen, WidgetMenu.REFRESH)
        // Refresh fetches the server's first poem.
        until { text.text.toString() == "床前明月光，\n疑是地上霜。" }
        settle()
        assertEquals("唐代·李白《静夜思》", credit.text.toString())
        // The refreshed poem keeps the stored style, here font size 30.
        assertEquals(30f, text.textSize / text.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(listOf("床前明月光，\n疑是地上霜。", "#E91E63", 0.5f, 30f, Color.BLACK),
            savedPoem().let { listOf(it.poetryContent, it.bgColorHex, it.bgAlpha, it.fontSize, it.textColor) })
        val token = KVHelper.getString("poetryToken", "")
        assertTrue(token.isNotEmpty())
        val loading = lastLoadingDialog()
        assertNotNull(loading)
        // The loading dialog must exist and be dismissed, not merely never shown.
        assertFalse(loading!!.isShowing)

        // a second Refresh uses the kept token
        chooseMenu(screen, WidgetMenu.REFRESH)
        // A second request with the same token returns a different poem.
        until { text.text.toString() == "春眠不觉晓，\n处处闻啼鸟。" }
        // The token is reused, not fetched again.
        assertEquals(token, KVHelper.getString("poetryToken", ""))

        // Reset: back to the default style, stored
        chooseMenu(screen, WidgetMenu.RESET)
        val reset = savedPoem()
        // -1 is Color.WHITE as an int, the default text colour.
        assertEquals(listOf(WidgetMainColor.getDefaultColor(), 1f, 18f, -1),
            listOf(reset.bgColorHex, reset.bgAlpha, reset.fontSize, reset.textColor))
        // The preview takes the default background colour at once.
        assertEquals(Color.parseColor(WidgetMainColor.getDefaultColor()), previewBackground(screen.findViewById(R.id.iv_bg)))

        // Collect: the poem becomes a motto row
        chooseMenu(screen, WidgetMenu.COLLECT)
        // Collect inserts a motto row; this polls until one exists.
        until { latestMotto() != null }
        assertEquals(listOf("春眠不觉晓，\n处处闻啼鸟。", "唐代·孟浩然《春晓》"), latestMotto()!!.let { listOf(it.content, it.authorInfo) })
        // A toast confirms the collect.
        assertEquals(fragment.getString(R.string.hint_collect_success), latestToastText())
    }
}
