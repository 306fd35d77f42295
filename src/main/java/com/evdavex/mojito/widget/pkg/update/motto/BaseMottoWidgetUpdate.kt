/*
 * Builds and pushes the RemoteViews for one motto widget. For each widget it sends a tap on the
 * background to MottoConfigActivity, then loads that widget's motto on the application scope. On
 * the main thread it styles the views through initMottoInfo and calls updateAppWidget. Subclasses
 * can override initMottoInfo to change the styling, and getWidgetKey supplies the update key
 * string.
 */
package com.evdavex.mojito.widget.pkg.update.motto

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import app.util.DimensionUtils
import app.widget.content.MottoUtils
import app.note.dao.AppWidgetIdMapper
import widget.di.WidgetEntryPoint
import app.widget.update.AppWidgetUpdate
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.Motto
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoConfigActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DrawableUtils

abstract class BaseMottoWidgetUpdate : AppWidgetUpdate() {

    override fun updateWidgets(
        context: Context, widgetManager: AppWidgetManager,
        appWidgetId: Int,
        minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int,
    ) {
        super.updateWidgets(context, widgetManager, appWidgetId, minWidth, maxWidth, minHeight, maxHeight)
        val entryPoint = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
        val dao = entryPoint.getMottoDao()
        val appScope = entryPoint.getApplicationScope()
        val intent = Intent(context, MottoConfigActivity::class.java)
        intent.putExtra("app_id", appWidgetId)
        // Using appWidgetId as the request code keeps a separate PendingIntent for each widget.
        // That way FLAG_UPDATE_CURRENT replaces only this widget's "app_id" extra, because extras
        // alone do not tell PendingIntents apart.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val view = RemoteViews(context.packageName, R.layout.widget_motto)
        view.setOnClickPendingIntent(
            R.id.iv_bg, pendingIntent)
        // The load runs on the application scope, so updateWidgets returns before the widget is
        // redrawn. Until the coroutine finishes, the launcher shows the earlier views.
        appScope.launch {
            // Fall back to the first stored motto, or a default one when none is stored
            val motto: Motto = dao.getById(AppWidgetIdMapper.idFor(appWidgetId)) ?: dao.getLatest().let {
                if (it.isEmpty()) Motto.createExample() else it[0]
            }
            // The RemoteViews are filled and pushed from the main thread, and initMottoInfo leaves
            // that thread only for the bitmap work.
            withContext(Dispatchers.Main) {
                initMottoInfo(view, motto, minWidth, maxHeight)
                widgetManager.updateAppWidget(appWidgetId, view)
            }
        }
    }

    open suspend fun initMottoInfo(
        remoteViews: RemoteViews,
        motto: Motto,
        minWidth: Int,
        maxHeight: Int
    ) {
        // The background is a rounded bitmap in the motto's colour, built on the IO dispatcher.
        // Its size is minWidth by maxHeight, each passed through DimensionUtils.dp.
        val bitmap: Bitmap = withContext(Dispatchers.IO) {
            DrawableUtils.createRoundedColorBitmap(
                MottoUtils.toArgbColor(motto),
                DimensionUtils.dp(minWidth), DimensionUtils.dp(maxHeight)
            )
        }
        remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap)
        remoteViews.setTextColor(R.id.tv_motto, motto.textColor)
        remoteViews.setTextColor(R.id.tv_author, motto.textColor)
        remoteViews.setTextViewTextSize(R.id.tv_motto, TypedValue.COMPLEX_UNIT_SP, motto.fontSize)
        // Author text is still set when hidden, so switching showAuthorInfo on later needs no
        // other change.
        remoteViews.setViewVisibility(R.id.tv_author, if (motto.showAuthorInfo) View.VISIBLE else View.GONE)
        remoteViews.setTextViewText(R.id.tv_author, motto.authorInfo)
        remoteViews.setTextViewText(R.id.tv_motto, motto.content)
    }

    override fun getWidgetKey(): String = "com.evdavex.mojito.widget.MOTTO_WIDGET_UPDATE"

}
