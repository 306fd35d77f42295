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
        // The widget id passed here scopes the view model's config reads and saves to this one
        // widget instance.
        viewModel.widgetId = widgetId
    }
}
