package com.evdavex.mojito.widget.pkg.presentation.motto

import app.shared.common.widget.core.data.store.TodayWidgetStore
import app.widget.update.motto.MottoWidgetUpdate
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigViewModel
import com.evdavex.mojito.widget.pkg.model.Motto
import dagger.hilt.android.lifecycle.HiltViewModel
import e.a.a.a.z
import javax.inject.Inject

@HiltViewModel
class MottoConfigViewModel @Inject constructor() : BaseWidgetConfigViewModel<Motto>() {

    override fun saveConfig(data: Motto) {
        LogUtils.i("widgetId = $widgetId $data")
        // Stores the chosen motto id for this widget, then refreshes every motto widget, not only
        // this one.
        TodayWidgetStore.save(widgetId, data.id)
        MottoWidgetUpdate.updateAllWidgets(z.a())
    }
}
