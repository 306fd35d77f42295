/*
 * Hosts the poetry widget's configuration screen and, after super.initData runs, copies the
 * activity's widgetId into its PoetryViewModel.
 */
package com.evdavex.mojito.widget.pkg.presentation.poetry

import android.os.Bundle
import androidx.activity.viewModels
import com.evdavex.mojito.widget.pkg.databinding.ActivityPoetryConfigBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PoetryConfigActivity : Hilt_PoetryConfigActivity<ActivityPoetryConfigBinding>() {

    val viewModel: PoetryViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.widgetId = widgetId
    }

}
