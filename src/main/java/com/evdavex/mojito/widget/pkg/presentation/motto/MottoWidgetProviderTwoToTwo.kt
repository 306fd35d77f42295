/*
 * Second motto widget provider using the same MottoWidgetUpdate delegate as MottoWidgetProvider,
 * differing only in the class it returns from getProviderClass.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import app.widget.update.AppWidgetUpdate
import app.widget.update.motto.MottoWidgetUpdate

class MottoWidgetProviderTwoToTwo : BaseAppWidgetProvider() {

    override fun getProviderClass(): Class<*> {
        return MottoWidgetProviderTwoToTwo::class.java
    }

    override fun getWidgetDelegate(): AppWidgetUpdate {
        return MottoWidgetUpdate.INSTANCE
    }
}
