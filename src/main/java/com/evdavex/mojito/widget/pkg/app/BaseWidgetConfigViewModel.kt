package com.evdavex.mojito.widget.pkg.app

import com.evdavex.mojito.mvvm.BaseNoStateViewModel

abstract class BaseWidgetConfigViewModel<T> : BaseNoStateViewModel() {
    /**
     * Starts at 0, the same value as AppWidgetManager.INVALID_APPWIDGET_ID, until a real id is
     * set.
     */
    var widgetId: Int = 0

    /** Stores the chosen item for [widgetId]. */
    abstract fun saveConfig(data: T)
}
