/*
 * Does the same pairing as the standard Today provider, but for the TwoToTwo widget, whose
 * delegate is referenced directly as an object rather than through INSTANCE.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import app.widget.update.AppWidgetUpdate
import com.evdavex.mojito.widget.pkg.update.today.TodayWidgetUpdateTwoToTwo

class TodayWidgetProviderTwoToTwo : BaseAppWidgetProvider() {
    override fun getProviderClass(): Class<*> = TodayWidgetProviderTwoToTwo::class.java
    override fun getWidgetDelegate(): AppWidgetUpdate = TodayWidgetUpdateTwoToTwo
}
