/*
 * Stores one long per widget id under the key "widget_<id>" in a private preferences file.
 */
package app.note.dao

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The one store of placed widget id -> row id (motto, timer note, today); 0 when nothing is stored.
 */
object AppWidgetIdMapper {
    private val prefs get() = Utils.getApp().getSharedPreferences("app_widget_ids", Context.MODE_PRIVATE)

    /**
     * save(42, 7) followed by idFor(42) gives 7; a later save for the same widget overwrites the
     * value.
     */
    fun save(appWidgetId: Int, rowId: Long) = prefs.edit().putLong("widget_$appWidgetId", rowId).apply()

    fun idFor(appWidgetId: Int): Long = prefs.getLong("widget_$appWidgetId", 0L)
}
