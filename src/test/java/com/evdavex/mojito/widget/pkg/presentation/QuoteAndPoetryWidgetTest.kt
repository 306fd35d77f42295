package com.evdavex.mojito.widget.pkg.presentation

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import app.http.factory.HttpConfigHolder
import app.http.module.ApiHostConfigurer
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoWidgetProvider
import com.evdavex.mojito.widget.pkg.presentation.live.LiveWidgetProvider
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryWidgetProvider
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import server.StandInServer

/** The widgets as the launcher (the AppWidgetManager shadow) places them, in the real LauncherApp. */
@RunWith(RobolectricTestRunner::class)
class QuoteAndPoetryWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // the setting points the app at the stand-in; the app builds its HTTP config on first request
        System.setProperty(ApiHostConfigurer.PROPERTY, server.url())
        HttpConfigHolder.config = null
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHostConfigurer.PROPERTY)
        server.stop()
    }

    /** Places one widget, reports its size (which draws it) and returns the text [textId] settles on. */
    private fun placeAndRead(provider: Class<out AppWidgetProvider>, layout: Int, textId: Int): String {
        val id = shadowOf(manager).createWidget(provider, layout)
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 320)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 160)
        })
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val text = shadowOf(manager).getViewFor(id).findViewById<TextView>(textId).text.toString()
            if (text.isNotEmpty()) return text
            Thread.sleep(10)
        }
        throw AssertionError("widget not drawn")
    }

    @Test
    fun quoteWidgetDrawsTheServersQuote() {
        assertEquals("学而不思则罔，思而不学则殆。",
            placeAndRead(HitokotoWidgetProvider::class.java, R.layout.widget_hitokoto, R.id.tv_hitokoto))
    }

    @Test
    fun poetryWidgetDrawsTheServersPoem() {
        assertEquals("床前明月光，\n疑是地上霜。",
            placeAndRead(PoetryWidgetProvider::class.java, R.layout.widget_poetry, R.id.tv_poetry))
    }

    @Test
    fun liveWidgetPushesItsLayoutToAllItsInstances() {
        // the live widget updates by provider name, which the shadow drops: catch it at the service
        val pushed = mutableListOf<Pair<ComponentName, RemoteViews>>()
        val service = Class.forName("com.android.internal.appwidget.IAppWidgetService")
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, m, a ->
            if (m.name == "updateAppWidgetProvider") pushed += a[0] as ComponentName to a[1] as RemoteViews
            null
        })
        val ids = shadowOf(manager).createWidgets(LiveWidgetProvider::class.java, R.layout.widget_live, 2)
        assertTrue(LiveWidgetProvider.activeWidgetIds.containsAll(ids.toList()))
        app.sendBroadcast(Intent("com.evdavex.mojito.widget.LIVE_WIDGET_UPDATE").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, pushed.size) // once per placed id, once for the broadcast
        assertEquals(ComponentName(app, LiveWidgetProvider::class.java), pushed.last().first)
        val drawn = pushed.last().second.apply(app, FrameLayout(app))
        assertEquals("Live", drawn.findViewById<TextView>(R.id.tv_motto).text.toString())

        // the launcher removes one: it leaves the live set
        shadowOf(manager).getAppWidgetProviderFor(ids[0]).onReceive(app,
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]))
        assertFalse(ids[0] in LiveWidgetProvider.activeWidgetIds)
    }
}
