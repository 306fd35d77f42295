package com.evdavex.mojito.widget.pkg.presentation.timer

import app.widget.update.AppWidgetUpdate
import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import com.evdavex.mojito.widget.pkg.update.TimerNoteWidgetUpdate

/**
 * Updates go through the same TimerNoteWidgetUpdate instance the ViewModel calls after save and
 * delete.
 */
class TimerNoteWidgetProvider : BaseAppWidgetProvider() {
    override val widgetDelegate: AppWidgetUpdate
        get() = TimerNoteWidgetUpdate.instance
    override val providerClass: Class<*>
        get() = TimerNoteWidgetProvider::class.java
}
