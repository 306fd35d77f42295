/*
 * Passes the platform's app-widget callbacks to a delegate that each subclass supplies, and the
 * delegate does the actual drawing. Update calls and option changes redraw single instances, while
 * date change, screen on and the delegate's own key redraw every instance. First add and deletion
 * go to AppWidgetHelper, together with the provider class and the delegate's widget key.
 * getWidgetDelegate() is called again at each use rather than stored.
 */
package com.evdavex.mojito.widget.pkg.app

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils

import app.widget.update.AppWidgetUpdate
import app.widget.core.module.common.helper.AppWidgetHelper

abstract class BaseAppWidgetProvider : AppWidgetProvider() {
    /**
     * Used only as the log tag's simpleName and as the class handed to AppWidgetHelper.
     */
    abstract fun getProviderClass(): Class<*>
    abstract fun getWidgetDelegate(): AppWidgetUpdate
    /**
     * When overridden to false, onEnabled and onDeleted skip AppWidgetHelper, but redraws still
     * run.
     */
    open val enabled: Boolean = true
    companion object {
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        LogUtils.i("WidgetProvider(${getProviderClass().simpleName}) onUpdate: Widget 更新时被调用 $appWidgetIds")
        // Each id is redrawn on its own, and an empty array does nothing.
        for (appWidgetId in appWidgetIds) {
            getWidgetDelegate().updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so the base class can route standard widget broadcasts to onUpdate,
        // onDeleted and the rest. handleAction still sees those actions, and a null action is
        // skipped.
        super.onReceive(context, intent)
        intent.action?.let { handleAction(context, it) }
    }

    /**
     * Open so subclasses can react to more actions; an override that skips super loses the refresh
     * below.
     */
    open fun handleAction(context: Context, action: String) {
        LogUtils.i("WidgetProvider(" + getProviderClass().simpleName + ") onReceive: " + action)
        // Date change, screen on and the widget's own broadcast all refresh every instance
        val shouldUpdate = action == Intent.ACTION_DATE_CHANGED
                || action == Intent.ACTION_SCREEN_ON
                || action == getWidgetDelegate().getWidgetKey()
        if (shouldUpdate) {
            getWidgetDelegate().updateAllWidgets(context)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A null bundle means no redraw. The four sizes are only logged, and the redraw gets just
        // the id.
        if (newOptions != null) {
            val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
            val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            LogUtils.i("WidgetProvider(${getProviderClass().simpleName}) onAppWidgetOptionsChanged() minWidth = $minWidth, maxWidth = $maxWidth, minHeight = $minHeight, maxHeight = $maxHeight")
            getWidgetDelegate().updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context?) {
        LogUtils.i("WidgetProvider(" + getProviderClass().simpleName + ") onEnabled: 第一次被添加创建时调用")
        // Errors from the helper are logged and swallowed, so a failure here does not end the
        // broadcast with an exception.
        try {
            if (enabled && context != null) {
                AppWidgetHelper.onEnabled(context, getProviderClass(), getWidgetDelegate().getWidgetKey())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("WidgetProvider(" + getProviderClass().getSimpleName() + ") onEnabled: " + e)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        LogUtils.i("WidgetProvider(" + getProviderClass().simpleName + ") onDeleted: 被删除时调用")
        if (enabled && context != null) {
            AppWidgetHelper.onDeleted(context, getProviderClass(), getWidgetDelegate().getWidgetKey())
        }
        // super is called only after AppWidgetHelper has been told about the deletion.
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Only logs; there is no helper call and no super call here.
     */
    override fun onDisabled(context: Context?) {
        LogUtils.i("WidgetProvider(" + getProviderClass().simpleName + ") onDisabled: 最后一个Widget被删除时调用")
    }
}
