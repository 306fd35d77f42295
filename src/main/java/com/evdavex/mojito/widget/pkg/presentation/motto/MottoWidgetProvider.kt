/*
 * Widget provider that reports its own class to BaseAppWidgetProvider and hands widget updates to
 * the shared MottoWidgetUpdate instance.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import app.widget.update.AppWidgetUpdate
import app.widget.update.motto.MottoWidgetUpdate

class MottoWidgetProvider : BaseAppWidgetProvider() {

    override fun getProviderClass(): Class<*> {
        return MottoWidgetProvider::class.java
    }

    override fun getWidgetDelegate(): AppWidgetUpdate {
        return MottoWidgetUpdate.INSTANCE
    }

}
