/*
 * Receives broadcasts for the hitokoto widget and logs every action. It refreshes the widget's
 * content only on a date change, on screen on, or on an action matching the widget's own key.
 * getWidgetDelegate ties the provider to HitokotoWidgetUpdate, which supplies that key and
 * performs the refresh.
 */
package com.evdavex.mojito.widget.pkg.presentation.hitokoto

import android.content.Context
import android.content.Intent
import app.widget.update.AppWidgetUpdate
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.app.BaseAppWidgetProvider
import com.evdavex.mojito.widget.pkg.update.HitokotoWidgetUpdate

class HitokotoWidgetProvider : BaseAppWidgetProvider() {
    override fun handleAction(context: Context, action: String) {
        LogUtils.i("WidgetProvider(${getProviderClass().simpleName}) onReceive: $action")
        if (
            action == Intent.ACTION_DATE_CHANGED
            || action == Intent.ACTION_SCREEN_ON
            || action == getWidgetDelegate().getWidgetKey()
        ) {
            HitokotoWidgetUpdate.refresh(context)
        }
    }

    override fun getProviderClass(): Class<*> {
        return HitokotoWidgetProvider::class.java
    }
    override fun getWidgetDelegate(): AppWidgetUpdate {
        return HitokotoWidgetUpdate
    }

}
