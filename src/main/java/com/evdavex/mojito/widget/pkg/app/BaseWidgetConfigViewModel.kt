package com.evdavex.mojito.widget.pkg.app

import android.appwidget.AppWidgetManager
import com.evdavex.mojito.mvvm.BaseNoStateViewModel

abstract class BaseWidgetConfigViewModel<T> : BaseNoStateViewModel() {
    /**
     * Starts at AppWidgetManager.INVALID_APPWIDGET_ID until a real id is set.
     */
    var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    /** Stores the chosen item for [widgetId]. */
    abstract fun saveConfig(data: T)
}
