/*
 * Drives the launcher feature under Robolectric by two routes: the preview, picker and edit
 * screens are reached by navigating the NavHostFragment of a fully set-up MainActivity, and the
 * widget's RemoteViews factory is taken straight from LauncherViewService. Both routes are checked
 * against the same six name and URI pairs in entries, in order. The activity is built lazily on
 * first use and then shared, so every open() call in one test navigates the same back stack.
 */
package com.evdavex.mojito.widget.pkg.presentation.launcher

import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.mojito.widget.pkg.MainActivity
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The launcher screens, reached as destinations of the app's graph, and the launcher widget's collection. */
@RunWith(RobolectricTestRunner::class)
class LauncherScreenTest {
    /**
     * Expected rows in display order. The click check relies on position 1 being the tel: schema,
     * and the service test compares each cell's fill-in data with the second element of its pair.
     */
    private val entries = listOf("Browser" to "https://www.example.com", "Dialer" to "tel:", "Messages" to "sms:",
        "Mail" to "mailto:", "Maps" to "geo:0,0", "Market" to "market://search?q=widget")

    /**
     * The first access builds, creates, starts and resumes MainActivity; later accesses in the
     * same test reuse it.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * A getter rather than a stored value, so each call looks the host fragment up again on the
     * current activity.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Navigates the app's graph to [destination] and returns the screen shown. */
    private fun open(destination: Int) = host.navController.run {
        navigate(destination)
        // navigate only schedules the fragment transaction; idling the main looper runs it, so the
        // destination and its fragment exist before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(destination, currentDestination?.id)
        // The fragment the nav host made primary when it committed the destination; the !! fails
        // the test if there is none.
        host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun previewShowsTheAssetsEntriesInTwoColumnsAndOpensTheTappedSchema() {
        val grid = open(R.id.launcherPreviewFragment).requireView().findViewById<RecyclerView>(R.id.rv_launchers)
        // childCount counts only attached rows, so this waits until all six entries have been
        // bound and laid out.
        until { grid.childCount == entries.size }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(entries.map { it.first },
            (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_launcher_name).text.toString() })

        // Child 1 is the second entry, so the started intent must carry "tel:".
        grid.getChildAt(1).performClick()
        // Pops the intent the shadow recorded for the click; if the click started nothing, the
        // next line fails on null.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("tel:", started.dataString)
    }

    @Test
    fun pickerAndEditScreensOpenWithTheirLayouts() {
        // Each open() navigates again, so the type and the root view below are checked on separate
        // instances pushed onto the same back stack.
        assertTrue(open(R.id.launcherPickerFragment) is LauncherPickerFragment)
        assertTrue(open(R.id.launcherPickerFragment).requireView() is FrameLayout)
        assertTrue(open(R.id.launcherEditFragment) is LauncherEditFragment)
        assertTrue(open(R.id.launcherEditFragment).requireView() is FrameLayout)
    }

    @Test
    fun widgetServiceGivesTheHostOneCellPerEntryWithItsFillInIntent() {
        val app = RuntimeEnvironment.getApplication()
        // setupService creates the service, and onGetViewFactory returns the factory a widget host
        // would bind to.
        val factory = Robolectric.setupService(LauncherViewService::class.java)
            .onGetViewFactory(Intent(app, LauncherViewService::class.java))
        // The count is read only after onCreate, which is where the factory is expected to load
        // its entries.
        factory.onCreate()
        assertEquals(entries.size, factory.count)
        // The framework id under which RemoteViews tags a cell with its fill-in intent; it is
        // looked up by name because the public R class does not expose it.
        val fillIn = Resources.getSystem().getIdentifier("fillInIntent", "id", "android")
        entries.forEachIndexed { i, (name, schema) ->
            // the host applies each cell as a collection child; the fill-in intent rides on the cell
            val views = factory.getViewAt(i).apply { ReflectionHelpers.callInstanceMethod<Any>(this, "addFlags",
                ReflectionHelpers.ClassParameter.from(Int::class.java, 2)) }
            // Inflates the RemoteViews into a throwaway FrameLayout parent, the way a host would
            // apply a collection child.
            val cell = views.apply(app, FrameLayout(app))
            assertEquals(name, cell.findViewById<TextView>(R.id.tv_launcher_name).text.toString())
            val tag = cell.getTag(fillIn)
            // The tag is either the Intent itself or an object holding it in its mFillIntent
            // field; either way its data must equal the entry's schema.
            val intent = tag as? Intent ?: ReflectionHelpers.getField<Intent>(tag, "mFillIntent")
            assertEquals(schema, intent.dataString)
        }
    }
}
