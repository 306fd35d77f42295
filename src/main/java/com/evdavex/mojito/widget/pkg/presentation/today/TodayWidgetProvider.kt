/*
 * Pairs the standard Today widget with its update delegate, TodayWidgetUpdate.INSTANCE, and
 * reports its own class to the base provider.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import app.widget.update.AppWidgetUpdate
import app.widget.update.today.TodayWidgetUpdate

class TodayWidgetProvider : BaseAppWidgetProvider() {
    override fun getProviderClass(): Class<*> = TodayWidgetProvider::class.java
    override fun getWidgetDelegate(): AppWidgetUpdate = TodayWidgetUpdate.INSTANCE
}
