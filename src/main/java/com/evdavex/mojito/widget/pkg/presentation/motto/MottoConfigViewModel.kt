/*
 * Saves the motto a user picks for one widget by mapping the widget id to the motto's id, then
 * redraws the motto widgets so the choice shows.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import app.note.dao.AppWidgetIdMapper
import app.widget.update.motto.MottoWidgetUpdate
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigViewModel
import com.evdavex.mojito.widget.pkg.model.Motto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MottoConfigViewModel @Inject constructor() : BaseWidgetConfigViewModel<Motto>() {

    override fun saveConfig(data: Motto) {
        LogUtils.i("widgetId = $widgetId $data")
        AppWidgetIdMapper.save(widgetId, data.id)
        // Refreshes every motto widget, not only widgetId, and only after the mapping is stored,
        // so the redraw reads the new motto id.
        MottoWidgetUpdate.INSTANCE.updateAllWidgets(Utils.getApp())
    }
}
