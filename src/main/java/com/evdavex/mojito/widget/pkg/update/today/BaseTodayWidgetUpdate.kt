/*
 * Builds the RemoteViews for the Today widget. On each update it makes a tap on the background
 * open TodayConfigActivity for that widget id. It then loads a Today record on the application
 * coroutine scope and fills the views on the main thread. The record is looked up by the id mapped
 * from the widget id; if there is none it uses the latest record, and if there are none it uses an
 * example. initUIInfo is the layout hook that subclasses override, and it fills the same
 * RemoteViews that is pushed to AppWidgetManager right after it returns.
 */
package com.evdavex.mojito.widget.pkg.update.today

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.RemoteViews
import app.note.dao.AppWidgetIdMapper
import app.util.DimensionUtils
import app.widget.content.TodayHelper.mainColor
import app.widget.content.TodayHelper.questionText
import app.widget.content.TodayHelper.todayAnswerText
import app.widget.content.TodayHelper.todayDate
import app.widget.update.AppWidgetUpdate
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.Today
import com.evdavex.mojito.widget.pkg.presentation.today.TodayConfigActivity
import com.evdavex.mojito.widget.pkg.presentation.today.TodayWidgetProvider
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DrawableUtils.createRoundedColorBitmap
import widget.di.WidgetEntryPoint

abstract class BaseTodayWidgetUpdate : AppWidgetUpdate() {
    /**
     * Subclasses override this to bind the same update logic to a different provider, as the
     * two-by-two variant does.
     */
    override fun getProviders(): ArrayList<Class<*>> {
        return arrayListOf(TodayWidgetProvider::class.java)
    }

    override fun getWidgetKey(): String {
        return "com.evdavex.mojito.widget.TODAY_WIDGET_UPDATE"
    }

    override fun updateWidgets(
        context: Context,
        widgetManager: AppWidgetManager,
        appWidgetId: Int,
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int
    ) {
        super.updateWidgets(
            context,
            widgetManager,
            appWidgetId,
            minWidth,
            maxWidth,
            minHeight,
            maxHeight
        )

        // Dependencies are fetched from the application's Hilt component on each call instead of
        // being injected.
        val entryPoint =
            EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
        val dao = entryPoint.getTodayDao()
        val applicationScope = entryPoint.getApplicationScope()

        val intent = Intent(context, TodayConfigActivity::class.java).apply {
            putExtra("app_id", appWidgetId)
        }
        // Using appWidgetId as the request code keeps one PendingIntent per widget, so
        // FLAG_UPDATE_CURRENT replaces only this widget's app_id extra and not another widget's.
        val pendingIntent = PendingIntent.getActivity(
            context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        val view = RemoteViews(context.packageName, R.layout.widget_today)
        view.setOnClickPendingIntent(R.id.iv_bg, pendingIntent)

        // The lookup runs on the application scope, so updateWidgets returns before the views are
        // filled and pushed.
        applicationScope.launch {
            val todayId = AppWidgetIdMapper.idFor(appWidgetId)
            // Falls back to the latest stored entry when this widget has none, then to
            // Today.createExample() when getLatest() returns nothing.
            val data = dao.findById(todayId) ?: dao.getLatest().let { result ->
                if (result.isEmpty()) Today.createExample() else result[0]
            }
            // initUIInfo runs on the main thread and must finish changing the view before
            // updateAppWidget sends it.
            withContext(Dispatchers.Main) {
                initUIInfo(data, view, maxHeight, minWidth)
                widgetManager.updateAppWidget(appWidgetId, view)
            }
        }
    }

    open suspend fun initUIInfo(
        data: Today,
        appWidgetViews: RemoteViews,
        maxHeight: Int,
        minWidth: Int
    ) {
        appWidgetViews.setTextColor(R.id.tv_date, data.textColor)
        appWidgetViews.setTextColor(R.id.tv_friday_q, data.textColor)
        appWidgetViews.setTextColor(R.id.tv_friday_a, data.textColor)
        var answerTextSize = 32f
        // Heights above 150 get equal top and bottom padding, so maxHeight 200 gives margin (200 -
        // 150) / 2 = 25 on each side. The larger 40sp answer needs both maxHeight > 150 and
        // minWidth > 300, so a widget 320 wide by 140 tall stays at 32sp.
        if (maxHeight > 150) {
            val margin = (maxHeight - 150) / 2
            appWidgetViews.setViewPadding(
                R.id.rl_container,
                0,
                DimensionUtils.dp(margin),
                0,
                DimensionUtils.dp(margin)
            )
            //扩大宽度，answer下一行也大一点
            if (minWidth > 300) {
                answerTextSize = 40f
            }
        } else {
            appWidgetViews.setViewPadding(R.id.rl_container, 0, 0, 0, 0)
        }
        appWidgetViews.setTextViewTextSize(R.id.tv_friday_a, TypedValue.COMPLEX_UNIT_SP, answerTextSize)
        // The background is drawn off the main thread at minWidth by a fixed 150 with corner
        // radius 16, each value passed through DimensionUtils.dp.
        val bitmap = withContext(Dispatchers.Default) {
            createRoundedColorBitmap(
                mainColor(data),
                DimensionUtils.dp(minWidth),
                DimensionUtils.dp(150),
                DimensionUtils.dp(16).toFloat()
            )
        }

        appWidgetViews.setImageViewBitmap(R.id.iv_bg, bitmap)
        appWidgetViews.setTextViewText(R.id.tv_date, todayDate(data))
        appWidgetViews.setTextViewText(R.id.tv_friday_q, questionText(data))
        appWidgetViews.setTextViewText(R.id.tv_friday_a, todayAnswerText(data))
    }

    companion object
}
