/*
 * Drives a home-screen widget that shows a quote with styled text over a rounded, colored
 * background. When the framework calls updateWidgets, the widget shows the item from
 * getTodayHitokoto. When refresh is called, it walks every placed widget of the listed providers
 * and requests new data through fetchHitokoto. Both paths get the use case, a coroutine scope and
 * click-wired RemoteViews from buildViews, then finish in refreshUI, which fills the views and
 * pushes them to AppWidgetManager. The data loads inside coroutines launched on that scope, so
 * both calls return before the widget changes.
 */
package com.evdavex.mojito.widget.pkg.update

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import app.util.DimensionUtils
import library.mojito.core.resource.Resource
import widget.di.WidgetEntryPoint
import widget.domain.hitokoto.HitokotoDomain
import widget.domain.hitokoto.HitokotoExtensions
import app.widget.update.AppWidgetUpdate
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.domain.hitokoto.HitokotoUseCase
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoConfigActivity
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoWidgetProvider
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import unnamed.DrawableUtils.createRoundedColorBitmap

object HitokotoWidgetUpdate : AppWidgetUpdate() {
    override fun getWidgetKey() = "com.evdavex.mojito.widget.HITOKOTO_WIDGET_UPDATE"

    override fun getProviders(): ArrayList<Class<*>> = arrayListOf(HitokotoWidgetProvider::class.java)

    override fun updateWidgets(
        context: Context,
        widgetManager: AppWidgetManager,
        appWidgetId: Int,
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int
    ) {
        super.updateWidgets(context, widgetManager, appWidgetId, minWidth, maxWidth, minHeight, maxHeight)
        // Each call builds its own RemoteViews, so a widget is only redrawn with views prepared
        // for its own id.
        val (hitokotoUseCase, scope, views) = buildViews(context, appWidgetId)
        // 获取一言
        scope.launch {
            hitokotoUseCase
                .getTodayHitokoto()
                .collect {
                    // Only successful emissions with non-null data redraw the widget, and other
                    // states leave the previous content on screen. If the flow emits more than one
                    // success, each one redraws.
                    if (it is Resource.ResourceSuccess) {
                        it.data?.run {
                            refreshUI(this, views, widgetManager, appWidgetId)
                        }
                    }
                }
        }
    }

    /**
     * Looks up the use case and the scope from getApplicationScope through the Hilt entry point on
     * every call, then builds the layout with a tap action that opens the config activity.
     */
    fun buildViews(context: Context, appWidgetId: Int): Triple<HitokotoUseCase, CoroutineScope, RemoteViews> {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java)
        val hitokotoUseCase = hiltEntryPoint.getHitokotoUseCase()
        val scope = hiltEntryPoint.getApplicationScope()

        val views = RemoteViews(context.packageName, R.layout.widget_hitokoto)

        val intent = Intent(context, HitokotoConfigActivity::class.java)
        // The config activity reads the widget id from the "app_id" extra.
        intent.putExtra("app_id", appWidgetId)

        // The widget id is also the request code. PendingIntent matching ignores extras, so with
        // one shared request code, FLAG_UPDATE_CURRENT would overwrite the extras of a single
        // intent, and every widget would open the config activity with the last id.
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.rl_container, pendingIntent)
        return Triple(hitokotoUseCase, scope, views)
    }

    fun refresh(context: Context) {
        // The try only covers the synchronous lookup and launching. Errors thrown later inside the
        // launched coroutines are not caught here.
        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            getProviders().forEach {
                val ids = widgetManager.getAppWidgetIds(ComponentName(context, it))
                for (appWidgetId in ids) {
                    LogUtils.i("updateAppWidget " + it.canonicalName + " id = " + appWidgetId)
                    val (hitokotoUseCase, scope, views) = buildViews(context, appWidgetId)
                    // 获取一言
                    scope.launch {
                        hitokotoUseCase
                            .fetchHitokoto(HashMap())
                            .collect {
                                if (it is Resource.ResourceSuccess) {
                                    it.data?.run {
                                        refreshUI(this, views, widgetManager, appWidgetId)
                                    }
                                }
                            }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e)
        }
    }

    private suspend fun refreshUI(
        hitokotoDomain: HitokotoDomain,
        views: RemoteViews,
        widgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        withContext(Dispatchers.Main) {
            // The background is drawn off the main thread. When the widget has no options bundle,
            // the bitmap is null.
            val bitmap = withContext(Dispatchers.IO) {
                val options = widgetManager.getAppWidgetOptions(appWidgetId)
                options?.let {
                    // The size comes from the minimum width and maximum height options, and each
                    // is passed through DimensionUtils.dp. For example, options of 250 and 110
                    // give a bitmap of dp(250) by dp(110) with corner radius dp(16).
                    val minWidth = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                    val maxHeight = it.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                    createRoundedColorBitmap(
                        HitokotoExtensions.toBgColorWithAlpha(hitokotoDomain),
                        DimensionUtils.dp(minWidth),
                        DimensionUtils.dp(maxHeight),
                        DimensionUtils.dp(16).toFloat()
                    )
                }
            }
            views.setImageViewBitmap(R.id.iv_bg, bitmap)
            views.setTextColor(R.id.tv_hitokoto, hitokotoDomain.textColor)
            views.setTextColor(R.id.tv_author, hitokotoDomain.textColor)
            views.setTextViewTextSize(
                R.id.tv_hitokoto,
                TypedValue.COMPLEX_UNIT_SP,
                hitokotoDomain.fontSize
            )
            views.setTextViewText(R.id.tv_hitokoto, hitokotoDomain.hitokoto)
            views.setTextViewText(R.id.tv_author, HitokotoExtensions.toDisplayText(hitokotoDomain))
            // GONE removes the author line from layout, so it takes no space when author info is
            // off.
            views.setViewVisibility(
                R.id.tv_author,
                if (hitokotoDomain.showAuthorInfo) View.VISIBLE else View.GONE
            )

            // Pushes the whole RemoteViews for this widget id, so every field set above must be
            // filled before this call.
            widgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
