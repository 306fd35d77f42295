/*
 * Draws the timer-note home-screen widget, tied to the timer widget provider through the widget
 * key and provider list. Each update first runs the base-class update, then builds RemoteViews
 * whose background tap opens the config activity for that widget id. On the application coroutine
 * scope it loads a note, switches to the main dispatcher to set text colours, padding and texts,
 * and draws two rounded background bitmaps on the default dispatcher. The RemoteViews changes
 * reach the screen only through the final updateAppWidget call, so every change has to be made
 * before it.
 */
package com.evdavex.mojito.widget.pkg.update

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import app.util.DimensionUtils
import app.widget.content.TimerNote
import app.widget.content.TimerNoteTextKt
import app.note.dao.AppWidgetIdMapper
import widget.di.WidgetEntryPoint
import app.widget.update.AppWidgetUpdate
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteConfigActivity
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteWidgetProvider
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DrawableUtils

object TimerNoteWidgetUpdate : AppWidgetUpdate() {


    override fun getWidgetKey(): String {
        return "com.evdavex.mojito.widget.TIMER_WIDGET_UPDATE"
    }

    /**
     * Only TimerNoteWidgetProvider is listed, so this updater serves that one provider class.
     */
    override fun getProviders(): ArrayList<Class<*>> {
        return arrayListOf(
            TimerNoteWidgetProvider::class.java
        )
    }


    override fun updateWidgets(
        context: Context, widgetManager: AppWidgetManager, appWidgetId: Int,
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int
    ) {

        // The base update runs synchronously, before the asynchronous rendering launched below.
        super.updateWidgets(
            context,
            widgetManager,
            appWidgetId,
            minWidth,
            maxWidth,
            minHeight,
            maxHeight
        )

        // A Kotlin object cannot take constructor injection, so the DAO and scope come from a Hilt
        // entry point.
        val widgetEntryPoint =
            EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
        val appDao = widgetEntryPoint.timerNoteDao
        val appScope = widgetEntryPoint.applicationScope

        val configActivityClass: Class<*> = TimerNoteConfigActivity::class.java
        val clickIntent = Intent(context, configActivityClass)


        // The config activity gets the widget id under the "app_id" extra, so it knows which
        // widget to edit.
        clickIntent.putExtra("app_id", appWidgetId)

        // Using appWidgetId as the request code gives each widget its own PendingIntent. Intents
        // that differ only in their extras would otherwise share one, and FLAG_UPDATE_CURRENT
        // replaces the extras of an existing one.
        val pendingClickIntent = PendingIntent.getActivity(
            context, appWidgetId, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )


        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.widget_timer_note
        )


        remoteViews.setOnClickPendingIntent(R.id.iv_bg, pendingClickIntent)
        // The content height, in dp, is used both for the vertical-centring padding and for the
        // background bitmap height.
        val contentHeight = 152


        appScope.launch {
            // Load the note bound to this widget, falling back to the latest one or an example
            val id = AppWidgetIdMapper.idFor(appWidgetId)
            // A bound note wins. If none is found, the first element of getLatest is used, and an
            // empty list falls through to TimerNote.createExample().
            val data = appDao.getById(id) ?: appDao.getLatest().let {
                if (it.isNotEmpty())
                    it[0]
                else TimerNote.createExample()
            }
            withContext(Dispatchers.Main) {
                remoteViews.setTextColor(R.id.tv_desc, data.textColor)
                remoteViews.setTextColor(R.id.tv_day_count_or_progress, data.textColor)
                remoteViews.setTextColor(R.id.tv_name, data.textColor)
                remoteViews.setTextColor(R.id.tv_time, data.textColor)

                // Centres the contentHeight dp of content vertically. For example, maxHeight 200
                // leaves 48, so there is 24 dp of padding above and below. When maxHeight is
                // contentHeight or less, the padding is reset to zero.
                if (maxHeight > contentHeight) {
                    val paddingDp = (maxHeight - contentHeight) / 2
                    val padding = DimensionUtils.dp(paddingDp)
                    remoteViews.setViewPadding(R.id.rl_container, 0, padding, 0, padding)
                } else {
                    remoteViews.setViewPadding(R.id.rl_container, 0, 0, 0, 0)
                }

                // The bitmap is minWidth dp wide and contentHeight dp tall, and it is drawn off
                // the main thread.
                val bgBitmap = withContext(Dispatchers.Default) {
                    DrawableUtils.createRoundedColorBitmap(
                        TimerNoteTextKt.mainColor(data),
                        DimensionUtils.dp(minWidth),
                        DimensionUtils.dp(contentHeight),
                    )
                }

                // The inner background is a fixed 120 by 120 dp square in the darker note colour.
                val innerBgBitmap = withContext(Dispatchers.Default) {
                    DrawableUtils.createRoundedColorBitmap(
                        TimerNoteTextKt.darkColor(data),
                        DimensionUtils.dp(120),
                        DimensionUtils.dp(120),
                    )
                }
                remoteViews.setImageViewBitmap(R.id.iv_bg, bgBitmap)
                remoteViews.setImageViewBitmap(R.id.iv_inner_bg, innerBgBitmap)

                LogUtils.i("onAppWidgetOptionsChanged() mHeight = $contentHeight maxHeight = $maxHeight")

                remoteViews.setTextViewText(R.id.tv_desc, TimerNoteTextKt.totalDayText(data))
                remoteViews.setTextViewText(R.id.tv_time, TimerNoteTextKt.timeRangeText(data))
                remoteViews.setTextViewText(R.id.tv_day_count_or_progress, TimerNoteTextKt.dayCountText(data))
                remoteViews.setTextViewText(R.id.tv_name, data.name)
                // This single call sends every change made above. Anything set after it would not
                // show until the next update.
                widgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }
}
