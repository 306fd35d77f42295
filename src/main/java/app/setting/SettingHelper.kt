/*
 * Reads the stored night mode and hands it to AppCompat as the default for the app.
 */
package app.setting

import androidx.appcompat.app.AppCompatDelegate
import com.evdavex.mojito.data.kv.KVHelper

/** The app's settings, kept in the key-value store; [init] applies them at start-up. */
class SettingHelper {
    fun init() {
        // A missing or non-numeric value parses to null, which falls back to following the system
        // setting.
        val nightMode = KVHelper.getString(KEY_NIGHT_MODE, "").toIntOrNull()
        AppCompatDelegate.setDefaultNightMode(nightMode ?: AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    companion object {
        const val KEY_NIGHT_MODE = "nightMode"
    }
}
