/*
 * Lists mottos and sends a chosen one either to a widget configuration result or to the edit
 * screen. loadData calls initDataList, and each revisionFlow emission resubmits itemsCopy to the
 * adapter. Outside the main activity, a tap saves the motto for the widget through
 * MottoConfigViewModel and finishes with RESULT_OK, while a long press edits it. Inside the main
 * activity, a tap edits. Editing stores the motto with setEditData before navigating, so the edit
 * screen finds it.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import widget.util.addSpacing
import app.shared.common.widget.core.ui.motto.MottoDirections
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.databinding.FragmentMottoBinding
import com.evdavex.mojito.widget.pkg.model.Motto
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * desc: 每日一句
 */
@AndroidEntryPoint
class MottoFragment : Hilt_MottoFragment<FragmentMottoBinding>() {

    @Inject
    lateinit var mAdapter: MottoAdapter
    /**
     * Both are scoped to the host activity, so under MottoConfigActivity configViewModel holds the
     * widgetId it set.
     */
    private val viewModel by activityViewModels<MottoViewModel>()
    private val configViewModel by activityViewModels<MottoConfigViewModel>()

    override fun onFirstViewCreated(owner: LifecycleOwner) {
        super.onFirstViewCreated(owner)
        collectOnLifecycle(viewModel.revisionFlow) {
            // The emitted value is only logged, and the list itself is read from itemsCopy when
            // the emission arrives.
            LogUtils.i("Motto modeCount = $it")
            mAdapter.submitList(viewModel.itemsCopy)
        }
    }

    override fun initRootView(rootView: View) {
        super.initRootView(rootView)
        binding.rvMotto.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            addSpacing()
        }
        onClick(binding.fabAddMotto) {
            // The add button opens the editor on a fresh Motto.createExample() instead of an
            // existing item.
            selectMotto(Motto.createExample())
        }
        // Widget-configuration mode: a tap saves the motto for the widget and closes the screen,
        // and back finishes the host activity.
        if (isNotInMainActivity()) {
            binding.apply {
                tvTitle.text = StringUtils.getString(R.string.pick_motto)
                toolbar.setNavigationOnClickListener {
                    hostActivity?.finish()
                }
            }
            mAdapter.itemClickListener = {
                configViewModel.saveConfig(it)
                hostActivity?.run {
                    // A widget configuration activity returns RESULT_OK with EXTRA_APPWIDGET_ID so
                    // the widget is kept, and finish delivers it.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_ID,
                            configViewModel.widgetId
                        )
                    })
                    finish()
                }
            }
            mAdapter.itemLongClickListener = {
                selectMotto(it)
            }
        } else {
            binding.apply {
                tvTitle.text = StringUtils.getString(R.string.widget_motto)
                toolbar.setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
            mAdapter.itemClickListener = {
                selectMotto(it)
            }
        }
    }

    private fun selectMotto(motto: Motto) {
        // Must run before navigate, because the edit destination reads the motto from the shared
        // view model.
        viewModel.setEditData(motto)
        findNavController().navigate(MottoDirections.actionToEdit())
    }


    override fun loadData() {
        super.loadData()
        viewModel.initDataList()
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment, which can outlive its view, so clearing it drops
        // the RecyclerView's link.
        binding.rvMotto.adapter = null
        super.onDestroyView()
    }
}
