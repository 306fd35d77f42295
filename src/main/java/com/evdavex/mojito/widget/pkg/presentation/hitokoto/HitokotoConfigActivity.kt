package com.evdavex.mojito.widget.pkg.presentation.hitokoto

import android.os.Bundle
import androidx.activity.viewModels
import com.evdavex.mojito.widget.pkg.databinding.ActivityHitokotoConfigBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HitokotoConfigActivity : Hilt_HitokotoConfigActivity<ActivityHitokotoConfigBinding>() {
    private val viewModel by viewModels<HitokotoViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Hands the widget id to the view model; the quote config itself is one for all quote
        // widgets.
        viewModel.widgetId = widgetId
    }
}
