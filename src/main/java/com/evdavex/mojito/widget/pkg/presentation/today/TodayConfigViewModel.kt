/*
 * Records which Today item a home-screen widget shows, then refreshes the widgets.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import app.note.dao.AppWidgetIdMapper
import app.widget.update.today.TodayWidgetUpdate
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigViewModel
import com.evdavex.mojito.widget.pkg.model.Today
import com.evdavex.mojito.widget.pkg.update.today.TodayWidgetUpdateTwoToTwo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TodayConfigViewModel @Inject constructor() : BaseWidgetConfigViewModel<Today>() {

    /**
     * The mapping is saved before both updaters redraw all their widgets, so the redraw can read
     * the new item id.
     */
    override fun saveConfig(data: Today) {
        LogUtils.i("widgetId = $widgetId $data")
        AppWidgetIdMapper.save(widgetId, data.id)
        TodayWidgetUpdate.INSTANCE.updateAllWidgets(Utils.getApp())
        TodayWidgetUpdateTwoToTwo.updateAllWidgets(Utils.getApp())
    }
}
