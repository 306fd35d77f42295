package com.evdavex.mojito.widget.pkg.presentation.motto

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.common.ext.setOnClick
import app.shared.common.widget.core.list.loadInto
import app.shared.common.widget.core.ui.motto.MottoDirections
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.Motto
import dagger.hilt.android.AndroidEntryPoint
import e.a.a.a.w
import javax.inject.Inject

/**
 * desc: 每日一句
 */
@AndroidEntryPoint
class MottoFragment : Hilt_MottoFragment() {

    @Inject
    lateinit var mAdapter: MottoAdapter
    private val viewModel by activityViewModels<MottoViewModel>()
    private val configViewModel by activityViewModels<MottoConfigViewModel>()

    override fun onFirstViewCreated(owner: LifecycleOwner) {
        super.onFirstViewCreated(owner)
        // Each revision change resubmits itemsCopy to the adapter.
        collectOnLifecycle(viewModel.revisionFlow) {
            LogUtils.i("Motto modeCount = $it")
            mAdapter.submitList(viewModel.itemsCopy)
        }
    }

    override fun initRootView(rootView: View) {
        super.initRootView(rootView)
        mBinding.rvMotto.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            loadInto(this)
        }
        setOnClick(mBinding.fabAddMotto) {
            selectMotto(Motto.newMotto())
        }
        // Opened as a widget configuration screen: tapping saves and closes, long-press opens the
        // editor.
        if (isNotInMainActivity) {
            mBinding.apply {
                tvTitle.text = w.b(R.string.pick_motto)
                toolbar.setNavigationOnClickListener {
                    hostActivity?.finish()
                }
            }
            mAdapter.setItemClickListener {
                configViewModel.saveConfig(it)
                hostActivity?.run {
                    // The host reads RESULT_OK with EXTRA_APPWIDGET_ID to decide whether to keep
                    // the new widget.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_ID,
                            configViewModel.widgetId
                        )
                    })
                    finish()
                }
            }
            mAdapter.setItemLongClickListener {
                selectMotto(it)
            }
        } else {
            mBinding.apply {
                tvTitle.text = w.b(R.string.widget_motto)
                toolbar.setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
            mAdapter.setItemClickListener {
                selectMotto(it)
            }
        }
    }

    private fun selectMotto(motto: Motto) {
        // Set the edit target before navigating so the edit screen can read it from the shared
        // view model.
        viewModel.setEditMotto(motto)
        findNavController().navigate(MottoDirections.actionToEdit())
    }


    override fun loadData() {
        super.loadData()
        viewModel.initDataList()
    }

    override fun onDestroyView() {
        // The injected adapter can outlive the view, so it is detached here.
        mBinding.rvMotto.adapter = null
        super.onDestroyView()
    }
}
