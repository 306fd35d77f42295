package com.evdavex.mojito.widget.pkg.presentation.today

import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import app.widget.update.AppWidgetUpdate
import com.evdavex.mojito.widget.pkg.update.today.TodayWidgetUpdate

class TodayWidgetProvider : BaseAppWidgetProvider() {
    /**
     * Update work is delegated to TodayWidgetUpdate, and providerClass names this class itself.
     */
    override val providerClass: Class<*>
        get() = TodayWidgetProvider::class.java
    override val widgetDelegate: AppWidgetUpdate
        get() = TodayWidgetUpdate
}
