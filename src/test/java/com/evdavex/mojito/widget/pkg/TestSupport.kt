package com.evdavex.mojito.widget.pkg

import android.os.Looper
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (the database and the app's scope work on their own threads). */
fun until(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (runCatching(done).getOrDefault(false)) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** getDatabase() keeps one instance for the process: drop it so that a test opens its own file. */
fun resetDatabase() {
    WidgetDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
