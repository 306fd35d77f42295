/*
 * Drives a home-screen app widget that shows a fixed layout. System broadcasts arrive in
 * onReceive, where the base class routes standard ones to onUpdate and onDeleted, and a custom
 * action re-renders directly. Instance ids are tracked in a shared in-memory set, and every render
 * goes through updateWidget.
 */
package com.evdavex.mojito.widget.pkg.presentation.live

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.R

class LiveWidgetProvider : AppWidgetProvider() {

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        LogUtils.i("Live onDeleted: 被删除时调用")
        appWidgetIds.forEach { activeWidgetIds.remove(it) }
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        LogUtils.i("Live onDisabled: 最后一个Widget被删除时调用")
    }

    override fun onEnabled(context: Context?) {
        LogUtils.i("Live onEnabled: 第一次被添加创建时调用")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base call routes standard widget broadcasts to the lifecycle methods; without it
        // onUpdate and onDeleted would never run.
        super.onReceive(context, intent)
        LogUtils.i("Live onReceive: ${intent.action}")

        // Only this custom action is handled here; any other action is left to the base class.
        when (intent.action) {
            "com.evdavex.mojito.widget.LIVE_WIDGET_UPDATE" -> {
                updateWidget(context, AppWidgetManager.getInstance(context))
            }
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        LogUtils.i("Live onUpdate: Widget 更新时被调用 $appWidgetIds")
        // The render runs once per id, though updateWidget already targets all instances at once.
        appWidgetIds.forEach {
            activeWidgetIds.add(it)
            updateWidget(context, appWidgetManager)
        }
    }

    companion object {
        /**
         * Held only in process memory, so it starts empty after a process restart and lists only
         * ids seen since then.
         */
        val activeWidgetIds = HashSet<Int>()

        /**
         * Applies a fresh RemoteViews with no data bound to every instance via the provider's
         * ComponentName; failures are logged, not thrown.
         */
        fun updateWidget(context: Context, widgetManager: AppWidgetManager) {
            try {
                val views = RemoteViews(context.packageName, R.layout.widget_live)
                widgetManager.updateAppWidget(
                    ComponentName(context, LiveWidgetProvider::class.java), views
                )
            } catch (e: Exception) {
                LogUtils.i("Live updateAppWidget error $e")
                e.printStackTrace()
            }
        }
    }
}
