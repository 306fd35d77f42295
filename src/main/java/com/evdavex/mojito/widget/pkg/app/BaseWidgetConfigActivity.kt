/*
 * Resolves which widget instance a configuration screen is editing. checkArguments takes the id
 * from the "app_id" argument and sets a canceled result. initViews, after the base setup, falls
 * back to the launcher's EXTRA_APPWIDGET_ID, closes the screen if no valid id was found, and
 * otherwise asks WidgetUpdater to refresh every widget. onPreCreate applies AppTheme.
 */
package com.evdavex.mojito.widget.pkg.app

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.R

import app.widget.core.module.common.helper.WidgetUpdater

abstract class BaseWidgetConfigActivity<VB : ViewBinding> : BaseWidgetActivity<VB>() {
    var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
        /**
         * Only this class assigns the id; subclasses can read it.
         */
        private set
    override fun checkArguments(bundle: Bundle?, savedInstanceState: Bundle?): Boolean {
        // A missing bundle or "app_id" leaves AppWidgetManager.INVALID_APPWIDGET_ID, which
        // triggers the intent fallback in initViews.
        widgetId = bundle?.getInt("app_id", AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        // While the result stays canceled, leaving the screen tells the widget host that
        // configuration was abandoned.
        setResult(RESULT_CANCELED)
        return super.checkArguments(bundle, savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Fall back to the id the launcher passes when no id came with the arguments
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            val intent = intent
            val extras = intent?.extras
            widgetId = if (intent != null && extras != null) {
                extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            } else {
                AppWidgetManager.INVALID_APPWIDGET_ID
            }
        }
        LogUtils.i(widgetId.toString())
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // With no id there is nothing to configure, and the canceled result set earlier stays
            // in place.
            finish()
            return
        }
        WidgetUpdater.INSTANCE.updateAll()
    }
    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
    }
}
