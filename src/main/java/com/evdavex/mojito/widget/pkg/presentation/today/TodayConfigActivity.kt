/*
 * Hosts the widget configuration screen and passes the widgetId from its base class into the
 * activity-scoped TodayConfigViewModel.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import android.os.Bundle
import androidx.activity.viewModels
import com.evdavex.mojito.widget.pkg.databinding.ActivityTodayConfigBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description: 配置的Activity
 */
@AndroidEntryPoint
class TodayConfigActivity : Hilt_TodayConfigActivity<ActivityTodayConfigBinding>() {

    val viewModel by viewModels<TodayConfigViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This must run before any config is saved, because saveConfig reads this widgetId.
        viewModel.widgetId = widgetId
    }
}
