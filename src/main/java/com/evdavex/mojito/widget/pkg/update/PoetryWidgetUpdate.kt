/*
 * Pushes poetry content into the home-screen widgets of the poetry provider. Both entry points,
 * the system-driven updateWidgets and the manual refresh, call loadWidgetState to get the use
 * case, an application-wide coroutine scope and a fresh RemoteViews with a tap action. They then
 * collect a poetry flow: updateWidgets reads today's poetry for one widget, while refresh reads
 * getPoetry for every bound widget id. Each successful non-null result goes to refreshUI, which
 * builds a rounded background bitmap on the IO dispatcher, then sets text, colour and visibility
 * on the main thread before handing the views to AppWidgetManager.
 */
package com.evdavex.mojito.widget.pkg.update

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.domain.poetry.PoetryUseCase
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryConfigActivity
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryWidgetProvider

import app.widget.update.AppWidgetUpdate

import app.util.DimensionUtils
import library.mojito.core.resource.Resource
import app.widget.core.module.common.poetry.data.PoetryDomain
import app.widget.core.module.common.poetry.data.PoetryDomainKt
import widget.di.WidgetEntryPoint

import dagger.hilt.android.EntryPointAccessors

import unnamed.DrawableUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PoetryWidgetUpdate : AppWidgetUpdate() {
    /**
     * Exposes the object to Java callers as a static field that refers to the object itself.
     */
    @JvmField
    val instance: PoetryWidgetUpdate = this

    override fun getWidgetKey(): String =
        "com.evdavex.mojito.widget.POETRY_WIDGET_UPDATE"

    /**
     * Provider classes this updater serves; refresh looks up the bound widget ids of each one.
     */
    override fun getProviders(): ArrayList<Class<*>> =
        arrayListOf(
            PoetryWidgetProvider::class.java,
        )

    override fun updateWidgets(
        context: Context,
        widgetManager: AppWidgetManager,
        appWidgetId: Int,
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int,
    ) {
        // The base-class work runs first; the poetry content is filled in later, asynchronously.
        super.updateWidgets(context, widgetManager, appWidgetId, minWidth, maxWidth, minHeight, maxHeight)
        val (useCase, appScope, view) = loadWidgetState(context, appWidgetId)
        // The collector runs in the application scope, so it outlives this callback, and every
        // later emission updates the widget again.
        appScope.launch {
            useCase.getTodayPoetry().collect { resp ->
                if (resp is Resource.ResourceSuccess) {
                    // Loading or error emissions and successes with null data are ignored, so the
                    // widget keeps whatever it showed before.
                    resp.data?.run { refreshUI(view, widgetManager, appWidgetId) }
                }
            }
        }
    }

    fun loadWidgetState(
        context: Context,
        appWidgetId: Int
    ): Triple<PoetryUseCase, CoroutineScope, RemoteViews> {
        // Dependencies come from the application-level Hilt component through an entry point
        // rather than through injection.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context,
            WidgetEntryPoint::class.java
        )
        val poetryUseCase = hiltEntryPoint.poetryUseCase
        val appScope = hiltEntryPoint.applicationScope

        // A new RemoteViews is built on every call, so each update starts from the bare layout and
        // must set every field again.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_poetry)

        // Tapping the widget opens its configuration screen
        val configIntent = Intent(context, PoetryConfigActivity::class.java).apply {
            putExtra("app_id", appWidgetId)
        }
        // Using appWidgetId as the request code keeps one PendingIntent per widget.
        // FLAG_UPDATE_CURRENT then replaces the extras of an existing one, so each widget opens
        // the config screen with its own app_id.
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            configIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        remoteViews.setOnClickPendingIntent(R.id.rl_container, pendingIntent)
        return Triple(poetryUseCase, appScope, remoteViews)
    }

    fun refresh(context: Context) {
        // Only failures while listing ids or launching coroutines are caught here; errors inside
        // the launched collectors happen later and are not caught.
        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            providers.forEach { providerClass ->
                val ids = widgetManager.getAppWidgetIds(
                    ComponentName(context, providerClass)
                )
                ids.forEach { appWidgetId ->
                    LogUtils.i("updateAppWidget ${providerClass.canonicalName} id = ${appWidgetId}")
                    val (useCase, appScope, view) = loadWidgetState(context, appWidgetId)
                    appScope.launch {
                        useCase.getPoetry().collect { resp ->
                            if (resp is Resource.ResourceSuccess) {
                                resp.data?.run { refreshUI(view, widgetManager, appWidgetId) }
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

    private suspend fun PoetryDomain.refreshUI(
        view: RemoteViews,
        widgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // RemoteViews changes and updateAppWidget run on Main, and only the bitmap work is moved
        // to IO.
        withContext(Dispatchers.Main) {
            // Background bitmap sized to the widget's current bounds
            val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                val appWidgetOptions = widgetManager.getAppWidgetOptions(appWidgetId)
                // Without options the bitmap is null, and the background image is set to null.
                if (appWidgetOptions == null) {
                    null
                } else {
                    appWidgetOptions.run {
                        // Width comes from the minimum-width option and height from the
                        // maximum-height option. Both are dp values that go through
                        // DimensionUtils.dp, as does the 16 corner radius; for example, 180 by 110
                        // becomes dp(180) by dp(110).
                        val width = getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                        val height = getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                        DrawableUtils.createRoundedColorBitmap(
                            PoetryDomainKt.toBgColorWithAlpha(this@refreshUI),
                            DimensionUtils.dp(width),
                            DimensionUtils.dp(height),
                            DimensionUtils.dp(16).toFloat()
                        )
                    }
                }
            }

            view.setImageViewBitmap(R.id.iv_bg, bitmap)

            view.setTextViewTextSize(R.id.tv_poetry, TypedValue.COMPLEX_UNIT_SP, fontSize)
            view.setTextColor(R.id.tv_poetry, textColor)
            view.setTextColor(R.id.tv_author, textColor)
            view.setTextViewText(R.id.tv_poetry, poetryContent)
            view.setTextViewText(R.id.tv_author, PoetryDomainKt.formatAttribution(this@refreshUI))
            // GONE removes the attribution from the layout instead of leaving a blank gap.
            view.setViewVisibility(R.id.tv_author, if (showAuthorInfo) View.VISIBLE else View.GONE)
            // The whole view tree is pushed at once, replacing whatever the widget showed before.
            widgetManager.updateAppWidget(appWidgetId, view)
        }
    }
}
