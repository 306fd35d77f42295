/*
 * Hosts the motto widget configuration screen and passes its inherited widgetId to
 * MottoConfigViewModel, which fragments sharing this activity read when saving a pick.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import android.os.Bundle
import androidx.activity.viewModels
import com.evdavex.mojito.widget.pkg.databinding.ActivityMottoConfigBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * desc: 每日一语配置页面
 */
@AndroidEntryPoint
class MottoConfigActivity : Hilt_MottoConfigActivity<ActivityMottoConfigBinding>() {

    val viewModel by viewModels<MottoConfigViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Runs after super.initData, so any widgetId the base setup assigns is already in place.
        viewModel.widgetId = widgetId
    }

}
