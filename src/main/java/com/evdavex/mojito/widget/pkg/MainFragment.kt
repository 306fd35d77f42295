/*
 * Home screen that lists the widget types and navigates to each one's destination when it is
 * tapped. It also has a button that refreshes all widgets and then shows a confirmation dialog.
 * The injected adapter is attached to the RecyclerView in initRootView and detached in
 * onDestroyView.
 */
package com.evdavex.mojito.widget.pkg

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavex.mojito.widget.pkg.adapter.WidgetEntryAdapter
import com.evdavex.mojito.widget.pkg.databinding.FragmentMainBinding
import dagger.hilt.android.AndroidEntryPoint
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.widget.app.WidgetDirections
import app.widget.core.module.common.helper.WidgetUpdater
import app.widget.content.WidgetType
import widget.util.addSpacing
import com.evdavex.mojito.widget.pkg.util.showMessageDialog
import javax.inject.Inject

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>() {

    @Inject
    lateinit var mAdapter: WidgetEntryAdapter

    override fun initRootView(view: View) {
        super.initRootView(view)
        onClick(binding.ivMenu) {}
        onClick(binding.tvRefreshAllWidget) {
            WidgetUpdater.INSTANCE.updateAll()
            showMessageDialog(
                getString(R.string.refresh_complete),
                getString(R.string.hint_refresh_widget),
                null,
                getString(R.string.ok)
            )
        }

        binding.rvWidgetEntry.apply {
            layoutManager = GridLayoutManager(hostActivity, 2)
            layoutManager = LinearLayoutManager(hostActivity)
            adapter = mAdapter
            addSpacing(16)
        }

        mAdapter.apply {
            // Submits the full WidgetType.types list. DIFF_CALLBACK compares entries by equality.
            submitList(WidgetType.types)
            onItemClickListener = {
                when (it) {
                    WidgetType.hitokoto -> {
                        findNavController().navigate(WidgetDirections.toHitokoto())
                    }

                    WidgetType.poetry -> {
                        findNavController().navigate(WidgetDirections.toPoetry())
                    }

                    WidgetType.motto -> {
                        findNavController().navigate(WidgetDirections.toMotto())
                    }

                    WidgetType.timerNote -> {
                        findNavController().navigate(WidgetDirections.toTimerNote())
                    }

                    WidgetType.today -> {
                        findNavController().navigate(WidgetDirections.toToday())
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // mAdapter is a field of the fragment and outlives its view. Detaching it removes the
        // RecyclerView's observer from the adapter, so the destroyed view hierarchy is not kept
        // alive through the adapter.
        binding.rvWidgetEntry.adapter = null
        super.onDestroyView()
    }
}
