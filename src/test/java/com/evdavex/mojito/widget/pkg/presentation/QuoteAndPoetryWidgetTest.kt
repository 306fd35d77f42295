/*
 * Places each widget through the AppWidgetManager shadow and drives it the way a launcher and the
 * system would. The quote and poetry tests share one helper. It waits for the first text from the
 * server, taps the widget into its editor and saves there, then sends a date change and a
 * screen-on broadcast, each of which should bring the next text. The live widget pushes its layout
 * by provider name, which the shadow drops. Its test therefore swaps the manager's service for a
 * proxy that records those pushes.
 */
package com.evdavex.mojito.widget.pkg.presentation

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.placeWidget
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoConfigActivity
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.savedQuote
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.startStandIn
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.stopStandIn
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.widgetBackground
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.widgetView
import com.evdavex.mojito.widget.pkg.until
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoWidgetProvider
import com.evdavex.mojito.widget.pkg.presentation.live.LiveWidgetProvider
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryConfigActivity
import com.evdavex.mojito.widget.pkg.presentation.poetry.savedPoem
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryWidgetProvider
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.StandInServer

/** The widgets as the launcher (the AppWidgetManager shadow) places them, in the real LauncherApp. */
@RunWith(RobolectricTestRunner::class)
class QuoteAndPoetryWidgetTest {
    /**
     * The Robolectric application that receives the broadcasts and records the activities started.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * A new server for each test, started in setUp and stopped in tearDown through the shared
     * helpers.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = startStandIn() }

    @After
    fun tearDown() = stopStandIn(server)

    /**
     * Places one [provider] widget and checks it shows [texts] first with [credit] at its size; taps it, saves in
     * [editorClass] and checks the result; then a date change and the screen coming on each bring the next of
     * [texts], the last one also [stored].
     */
    private fun drawsOpensEditorAndRefreshes(provider: Class<out AppWidgetProvider>, layout: Int, textId: Int,
            editorClass: Class<out Activity>, texts: List<String>, credit: String, stored: () -> String) {
        val id = placeWidget(provider, layout)
        // The lambda reads the launcher's view again on every call, because each redraw gives the
        // widget a new view.
        val shown = { widgetView(id).findViewById<TextView>(textId).text.toString() }
        // until keeps checking the condition, so the test waits for the asynchronous fetch to
        // draw.
        until { shown().isNotEmpty() }
        assertEquals(texts[0], shown())
        assertEquals(credit, widgetView(id).findViewById<TextView>(R.id.tv_author).text.toString())
        // The background bitmap is sized from 250 by 160 dp in pixels at the test density,
        // whatever the text.
        assertEquals(listOf(SizeUtils.dp2px(250f), SizeUtils.dp2px(160f)), widgetBackground(id).let { listOf(it.width, it.height) })

        // a tap opens the editor, as the user does; Save there gives the launcher its result
        widgetView(id).findViewById<View>(R.id.rl_container).performClick()
        // The activity that the click asked to start; it is taken from the shadow and not launched
        // by itself.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(editorClass.name, started.component!!.className)
        // Building the editor from that intent hands it the widget id the launcher expects back.
        val editor = Robolectric.buildActivity(editorClass, started).setup().get()
        until { editor.findViewById<TextView>(textId).text.isNotEmpty() }
        editor.findViewById<View>(R.id.fab_save).performClick()
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The result intent names the same widget id, with 0 as the fallback if the extra is
        // missing.
        assertEquals(id, shadowOf(editor).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

        // a date change, then the screen coming on: a new text each time
        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        // Each broadcast triggers a new fetch, so the shown text moves from texts[0] to texts[1]
        // and then to texts[2].
        until { shown() == texts[1] }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        until { shown() == texts[2] }
        // The last text shown is also the one stored.
        assertEquals(texts[2], stored())
    }

    /**
     * The quote widget's credit is drawn as the source in book-title marks, a bar, then the
     * author.
     */
    @Test
    fun quoteWidgetDrawsTheServersQuoteOpensItsEditorAndRefreshesOnDateAndScreenOn() =
        drawsOpensEditorAndRefreshes(HitokotoWidgetProvider::class.java, R.layout.widget_hitokoto, R.id.tv_hitokoto,
            HitokotoConfigActivity::class.java, listOf("学而不思则罔，思而不学则殆。", "千里之行，始于足下。", "海内存知己，天涯若比邻。"),
            "《论语》|孔子") { savedQuote().hitokoto }

    /**
     * The poetry widget's credit puts the dynasty, a dot, the author, then the title in book-title
     * marks.
     */
    @Test
    fun poetryWidgetDrawsTheServersPoemOpensItsEditorAndRefreshesOnDateAndScreenOn() =
        drawsOpensEditorAndRefreshes(PoetryWidgetProvider::class.java, R.layout.widget_poetry, R.id.tv_poetry,
            PoetryConfigActivity::class.java, listOf("床前明月光，\n疑是地上霜。", "春眠不觉晓，\n处处闻啼鸟。", "白日依山尽，\n黄河入海流。"),
            "唐代·李白《静夜思》") { savedPoem().poetryContent }

    @Test
    fun liveWidgetPushesItsLayoutToAllItsInstances() {
        // the live widget updates by provider name, which the shadow drops: catch it at the service
        val pushed = mutableListOf<Pair<ComponentName, RemoteViews>>()
        // An internal Android interface, so it is loaded by name.
        val service = Class.forName("com.android.internal.appwidget.IAppWidgetService")
        // Every call to the proxy returns null. Only updateAppWidgetProvider calls are recorded,
        // as the provider's name paired with the layout it pushed.
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, m, a ->
            if (m.name == "updateAppWidgetProvider") pushed += a[0] as ComponentName to a[1] as RemoteViews
            null
        })
        // Places two instances of the live widget.
        val ids = shadowOf(manager).createWidgets(LiveWidgetProvider::class.java, R.layout.widget_live, 2)
        // Placing them adds their ids to the provider's active set.
        assertTrue(LiveWidgetProvider.activeWidgetIds.containsAll(ids.toList()))
        // setPackage keeps the custom update broadcast inside this app.
        app.sendBroadcast(Intent("com.evdavex.mojito.widget.LIVE_WIDGET_UPDATE").setPackage(app.packageName))
        // The main looper is run until idle so the receiver handles the broadcast before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Worked count: two placed ids give 2 pushes, and the broadcast gives 1 more, so 3 in all.
        assertEquals(3, pushed.size) // once per placed id, once for the broadcast
        assertEquals(ComponentName(app, LiveWidgetProvider::class.java), pushed.last().first)
        // The pushed RemoteViews is inflated into a throwaway FrameLayout so its text can be read.
        val drawn = pushed.last().second.apply(app, FrameLayout(app))
        assertEquals("Live", drawn.findViewById<TextView>(R.id.tv_motto).text.toString())

        // the launcher removes one: it leaves the live set
        shadowOf(manager).getAppWidgetProviderFor(ids[0]).onReceive(app,
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]))
        assertFalse(ids[0] in LiveWidgetProvider.activeWidgetIds)
    }
}
