package com.evdavex.mojito.widget.pkg.presentation.timer

import android.os.Bundle
import androidx.activity.viewModels
import com.evdavex.mojito.widget.pkg.databinding.ActivityTimerNoteConfigBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimerNoteConfigActivity : Hilt_TimerNoteConfigActivity<ActivityTimerNoteConfigBinding>() {
    private val viewModel: TimerNoteConfigViewModel by viewModels()
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Set before the fragment picks a note, because saveConfig reads widgetId from this shared
        // instance.
        viewModel.widgetId = widgetId
    }
}
