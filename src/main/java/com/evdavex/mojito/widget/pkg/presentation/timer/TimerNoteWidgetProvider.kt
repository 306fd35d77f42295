/*
 * Gives the base widget provider TimerNoteWidgetUpdate as the object that draws and updates its
 * widgets, and reports this provider's own class.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer

import app.widget.update.AppWidgetUpdate
import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import com.evdavex.mojito.widget.pkg.update.TimerNoteWidgetUpdate

class TimerNoteWidgetProvider : BaseAppWidgetProvider() {
    override fun getWidgetDelegate(): AppWidgetUpdate =
        TimerNoteWidgetUpdate
    override fun getProviderClass(): Class<*> =
        TimerNoteWidgetProvider::class.java
}
