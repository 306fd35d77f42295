/*
 * Aims the app at a StandInServer that is already stopped, then checks that both editors and both
 * widgets survive failed fetches. For each editor it opens the screen from the main list and asks
 * for a refresh. It waits for a new loading dialog to appear and close, then checks that the card
 * stays empty. Then it works a swatch and saves, which must still go back to the main screen. A
 * final screen-on broadcast makes the widgets fetch again, and they must stay blank.
 */
package com.evdavex.mojito.widget.pkg.presentation.hitokoto

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.http.module.ApiHostConfigurer
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import com.evdavex.mojito.widget.pkg.placeWidget
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryWidgetProvider
import com.evdavex.mojito.widget.pkg.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** With the quote and poetry server unreachable, the editors and widgets show nothing and crash nowhere. */
@RunWith(RobolectricTestRunner::class)
class EditorsWithServerDownTest {
    // the setting points at the stand-in's port, with nothing listening there any more
    @Before
    fun setUp() = startStandIn().stop()

    @After
    fun tearDown() = System.clearProperty(ApiHostConfigurer.PROPERTY).let { }

    @Test
    fun editorsStayUsableAndWidgetsStayBlankWhenTheServerIsDown() {
        val app = RuntimeEnvironment.getApplication()
        val quoteWidget = placeWidget(HitokotoWidgetProvider::class.java, R.layout.widget_hitokoto)
        val poetryWidget = placeWidget(PoetryWidgetProvider::class.java, R.layout.widget_poetry)

        // Entry 0 of the main screen is the quote editor and entry 1 is the poetry editor, each
        // with its own text view.
        for ((entry, textId) in listOf(0 to R.id.tv_hitokoto, 1 to R.id.tv_poetry)) {
            val (activity, fragment) = openFromMainScreen(entry)
            val screen = fragment.requireView()
            // Refresh: the loading dialog comes and goes, the card stays empty
            val earlier = lastLoadingDialog()
            chooseMenu(screen, WidgetMenu.REFRESH)
            // The test waits until a loading dialog newer than earlier exists and is no longer
            // showing.
            until { lastLoadingDialog().let { it != null && it !== earlier && !it.isShowing } }
            assertEquals("", screen.findViewById<TextView>(textId).text.toString())
            // the controls still work on the empty card
            tapSwatch(screen, 2)
            // Swatch 2 still sets the preview to "#E91E63" even with no text on the card.
            assertEquals(Color.parseColor("#E91E63"), previewBackground(screen.findViewById<ImageView>(R.id.iv_bg)))
            screen.findViewById<View>(R.id.fab_save).performClick()
            settle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Save still navigates back to the main screen and leaves the activity running.
            assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
            assertFalse(activity.isFinishing)
        }

        // the screen comes on: the widgets try again and stay blank
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // settle gives the widgets time to try and fail; nothing is polled for.
        settle()
        assertEquals("", widgetView(quoteWidget).findViewById<TextView>(R.id.tv_hitokoto).text.toString())
        assertEquals("", widgetView(poetryWidget).findViewById<TextView>(R.id.tv_poetry).text.toString())
    }
}
