/*
 * Lists Today items and lets the user pick one or edit it. Items come from TodayViewModel: each
 * revisionFlow emission submits a copy of its items to the adapter. Outside the main activity the
 * screen acts as the widget configuration picker. There a tap saves the choice and finishes with
 * RESULT_OK, and a long press opens the editor. Inside the main activity a tap opens the editor.
 * Both ViewModels are scoped to the activity, so the add/edit destination shares the same
 * instances.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavex.mojito.ext.onClick
import today.di.TodayFragmentDirections
import widget.util.addSpacing
import com.blankj.utilcode.util.StringUtils
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.databinding.FragmentTodayBinding
import com.evdavex.mojito.widget.pkg.model.Today
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * @description: 添加 today
 */
@AndroidEntryPoint
class TodayFragment : Hilt_TodayFragment<FragmentTodayBinding>() {

    private val todayViewModel by activityViewModels<TodayViewModel>()
    private val configViewModel by activityViewModels<TodayConfigViewModel>()


    @Inject
    lateinit var mAdapter: TodayAdapter

    /**
     * The item is stored in the shared ViewModel before navigating, so the add/edit screen can
     * read it from there.
     */
    private fun pickToday(today: Today) {
        todayViewModel.setEditData(today)
        findNavController().navigate(TodayFragmentDirections.actions.toAddOrEdit())
    }

    override fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {
        super.onFirstViewCreated(lifecycleOwner)
        collectOnLifecycle(todayViewModel.revisionFlow) {
            // ListAdapter ignores a second submission of the same list instance, so a fresh copy
            // is passed each time.
            mAdapter.submitList(todayViewModel.itemsCopy)
        }
    }

    override fun initRootView(view: View) {
        super.initRootView(view)
        binding.rvList.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            addSpacing(8)
        }
        binding.fabAddToday.onClick {
            // The add button opens the editor with a new example item.
            pickToday(Today.createExample())
        }
        if (isNotInMainActivity()) {
            binding.tvTitle.text = StringUtils.getString(R.string.pick_today)
            binding.toolbar.setNavigationOnClickListener { hostActivity?.finish() }
            mAdapter.itemClickListener = {
                configViewModel.saveConfig(it)
                hostActivity?.run {
                    // The widget configuration result must carry EXTRA_APPWIDGET_ID with RESULT_OK
                    // for the widget to be kept.
                    val resultValue = Intent()
                    resultValue.putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID, configViewModel.widgetId
                    )
                    setResult(Activity.RESULT_OK, resultValue)
                    finish()
                }
            }
            // In picker mode a long press still allows editing, because a tap is used for
            // choosing.
            mAdapter.itemLongClickListener = { pickToday(it) }
        } else {
            binding.tvTitle.text = StringUtils.getString(R.string.widget_today)
            binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            mAdapter.itemClickListener = { pickToday(it) }
        }
    }

    override fun loadData() {
        super.loadData()
        // The loaded items reach the list through the revisionFlow collection set up in
        // onFirstViewCreated.
        todayViewModel.initDataList()
    }

    override fun onDestroyView() {
        // The injected adapter outlives this view, so it is detached here to stop it holding onto
        // the destroyed RecyclerView.
        binding.rvList.adapter = null
        super.onDestroyView()
    }
}
