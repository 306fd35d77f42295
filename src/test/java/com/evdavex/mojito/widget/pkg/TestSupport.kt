/*
 * Helpers shared by the Robolectric tests: they wait for a condition while draining the main
 * looper, drop the cached WidgetDatabase instance by reflection, and place an app widget with a
 * reported size as a launcher would.
 */
package com.evdavex.mojito.widget.pkg

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.os.Bundle
import android.os.Looper
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (the database and the app's scope work on their own threads). */
fun until(done: () -> Boolean) {
    // At most 500 rounds with a 10 ms sleep each, about 5 seconds plus looper time, before the
    // test fails.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        // An exception from done counts as not yet, for example when a view has not been drawn.
        if (runCatching(done).getOrDefault(false)) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** getDatabase() keeps one instance for the process: drop it so that a test opens its own file. */
fun resetDatabase() {
    // The field is static, so the receiver is null; renaming the field breaks this only at run
    // time.
    WidgetDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** The launcher reports a placed widget's size in dp: the widgets draw only once they have it. */
fun giveSize(widgetId: Int, minWidth: Int = 250, maxWidth: Int = 320, minHeight: Int = 110, maxHeight: Int = 160) =
    AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()).updateAppWidgetOptions(widgetId, Bundle().apply {
        putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, maxWidth)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, minHeight)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxHeight)
    })

/** The launcher places a widget of [provider] and reports its size. */
fun placeWidget(provider: Class<out AppWidgetProvider>, layout: Int,
                minWidth: Int = 250, maxWidth: Int = 320, minHeight: Int = 110, maxHeight: Int = 160): Int =
    shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).createWidget(provider, layout)
        .also { giveSize(it, minWidth, maxWidth, minHeight, maxHeight) }
