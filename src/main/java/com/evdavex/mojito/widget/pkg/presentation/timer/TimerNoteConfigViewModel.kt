/*
 * Stores the note picked during widget configuration. saveConfig maps widgetId to the note's id
 * through AppWidgetIdMapper, then calls TimerNoteWidgetUpdate.updateAllWidgets with the
 * application context.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigViewModel
import com.evdavex.mojito.widget.pkg.update.TimerNoteWidgetUpdate
import app.note.dao.AppWidgetIdMapper
import app.widget.content.TimerNote
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TimerNoteConfigViewModel @Inject constructor() : BaseWidgetConfigViewModel<TimerNote>() {
    override fun saveConfig(data: TimerNote) {
        LogUtils.i("widgetId = $widgetId $data")
        AppWidgetIdMapper.save(widgetId, data.id)
        TimerNoteWidgetUpdate.updateAllWidgets(Utils.getApp())
    }
}
