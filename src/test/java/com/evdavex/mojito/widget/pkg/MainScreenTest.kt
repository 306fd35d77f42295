/*
 * Starts the real application under Robolectric and checks its start-up wiring, the entry list on
 * the main screen, navigation from an entry, and the refresh button pushing new database content
 * into a placed motto widget. Entry labels are read from the RecyclerView's laid-out children, so
 * only rows that are on screen count.
 */
package com.evdavex.mojito.widget.pkg

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.AppComponentBase
import app.user.UserSession
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.app.LauncherApp
import com.evdavex.mojito.data.kv.KVHelper
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app as the launcher starts it: LauncherApp, its start-up tasks, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * setup drives the activity through create, start and resume, so its views are laid out.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun entries(activity: MainActivity): RecyclerView = activity.findViewById(R.id.rv_widget_entry)

    private fun labels(activity: MainActivity) = entries(activity).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** Starts the app and prints what the main screen shows (the README's start command runs this). */
    @Test
    fun appStartsOnMainScreen() {
        // No @Config application is given, so this is the app's own LauncherApp.
        val app = RuntimeEnvironment.getApplication() as LauncherApp
        assertTrue(app.generatedComponent() is AppComponent)
        assertEquals("Widget", LogUtils.getConfig().globalTag)
        assertTrue(UserSession.userId.isNotEmpty())
        // A write followed by a read-back shows that the key-value store works after start-up.
        KVHelper.putString("probe", "kept")
        assertEquals("kept", KVHelper.getString("probe", ""))

        val activity = launch()
        val labels = labels(activity)
        val expected = listOf(R.string.widget_hitokoto, R.string.widget_poetry, R.string.widget_motto, R.string.widget_today)
        // The order is asserted too: hitokoto, poetry, motto, today.
        assertEquals(expected.map(app::getString), labels)

        val refresh = activity.findViewById<TextView>(R.id.tv_refresh_all_widget).text
        println((listOf(app.getString(R.string.app_name)) + labels.map { "  [entry] $it" } + "  [button] $refresh").joinToString("\n"))
    }

    @Test
    fun tappingAnEntryOpensItsScreen() {
        val activity = launch()
        // In that order, position 2 is the motto entry.
        entries(activity).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Idling runs any work the click queued on the main looper before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mottoFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun refreshAllWidgetsRedrawsThemAndSaysSo() {
        // Dropping the cached database first gives this launch a new instance.
        resetDatabase()
        val activity = launch()
        val manager = AppWidgetManager.getInstance(activity)
        val widgetId = placeWidget(MottoWidgetProvider::class.java, R.layout.widget_motto)
        val shown = { shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.tv_motto).text.toString() }
        // The first draw must finish so that the later change is what the assertion sees.
        until { shown().isNotEmpty() }
        val dao = (activity.application as LauncherApp).let { (it.generatedComponent() as AppComponentBase).mottoRepository }
        // A createTime far beyond any real one makes this the newest row; the insert runs on IO
        // because Room refuses main-thread calls.
        runBlocking(Dispatchers.IO) { dao.insert(Motto(content = "fresh words", createTime = Long.MAX_VALUE / 2)) }

        activity.findViewById<TextView>(R.id.tv_refresh_all_widget).performClick()
        // The widget text changes only once the refresh has redrawn the widget with the new row.
        until { shown() == "fresh words" }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The latest dialog must be the one saying the refresh is complete.
        assertEquals(activity.getString(R.string.refresh_complete), dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
