/*
 * Widget provider for the poetry widget that turns matching broadcasts into a refresh through
 * PoetryWidgetUpdate, which also serves as its delegate.
 */
package com.evdavex.mojito.widget.pkg.presentation.poetry

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import com.evdavex.mojito.widget.pkg.update.PoetryWidgetUpdate
import app.widget.update.AppWidgetUpdate

class PoetryWidgetProvider : BaseAppWidgetProvider() {
    override fun handleAction(context: Context, action: String) {
        LogUtils.i("WidgetProvider(${getProviderClass().simpleName}) onReceive: $action")
        // Refreshes on screen on, on a date change, or on the delegate's own widget key action;
        // any other action is only logged.
        if (action == Intent.ACTION_SCREEN_ON
            || action == Intent.ACTION_DATE_CHANGED
            || action == getWidgetDelegate().widgetKey) {
            PoetryWidgetUpdate.instance.refresh(context)
        }
    }

    override fun getProviderClass(): Class<*> =
        PoetryWidgetProvider::class.java
    override fun getWidgetDelegate(): AppWidgetUpdate =
        PoetryWidgetUpdate.instance


}
