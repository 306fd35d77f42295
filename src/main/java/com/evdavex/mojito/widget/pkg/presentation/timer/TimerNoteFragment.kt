/*
 * Lists timer notes and sends a picked note either to widget configuration or to the add-or-edit
 * screen. Data comes from the activity-scoped TimerNoteViewModel: loadData calls initDataList, and
 * each revisionFlow emission resubmits the list to the injected adapter. initRootView chooses the
 * mode once through isNotInMainActivity, which sets the title, the navigation button and the
 * adapter's click callbacks. In widget mode a pick goes through TimerNoteConfigViewModel and
 * finishes the host activity with a result. Every path into the editor passes through selectNote,
 * which stores the note as edit data before navigating.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavex.mojito.ext.onClick
import app.widget.content.TimerNote
import timer.di.TimerNoteFragmentDirections
import widget.util.addSpacing
import com.blankj.utilcode.util.StringUtils
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.databinding.FragmentTimerNoteBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimerNoteFragment : Hilt_TimerNoteFragment<FragmentTimerNoteBinding>() {
    private val viewModel by activityViewModels<TimerNoteViewModel>()
    /**
     * Being activity-scoped, this is the same instance whose widgetId the hosting activity
     * assigns.
     */
    private val configViewModel by activityViewModels<TimerNoteConfigViewModel>()

    @Inject
    lateinit var mAdapter: TimerNoteAdapter
    override fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {
        super.onFirstViewCreated(lifecycleOwner)
        // The emitted value is ignored; the list shown is always read from itemsCopy.
        collectOnLifecycle(viewModel.revisionFlow) {
            mAdapter.submitList(viewModel.itemsCopy)
        }
    }

    override fun initRootView(rootView: View) {
        super.initRootView(rootView)
        binding.rvList.apply {
            adapter = mAdapter
            layoutManager =
                LinearLayoutManager(context)
        }.addSpacing()

        binding.fabAddToday.onClick {
            selectNote(TimerNote.createExample())
        }

        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
        // Widget configuration: a picked note is bound to the widget being configured
        if (isNotInMainActivity()) {
            binding.tvTitle.text = StringUtils.getString(R.string.pick_timer_note)
            binding.toolbar.setNavigationOnClickListener { onCloseClicked() }
            mAdapter.apply {
                // A tap saves the widget-to-note mapping first, then returns RESULT_OK with
                // EXTRA_APPWIDGET_ID and closes; a long press opens the editor instead.
                onItemClick = {
                    configViewModel.saveConfig(it)
                    hostActivity?.run {
                        val intent = Intent()
                        intent.putExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_ID,
                            configViewModel.widgetId
                        )
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                onItemLongClick = { selectNote(it) }
            }
        } else {
            binding.tvTitle.text = StringUtils.getString(R.string.widget_timer_note)
            binding.toolbar.setNavigationOnClickListener { onWidgetBackClicked() }
            mAdapter.apply {
                // Outside configuration a tap opens the editor, and no long-click handler is set,
                // so long presses are not consumed.
                onItemClick = { selectNote(it) }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.initDataList()
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment and outlives the view, so detaching it lets the old
        // RecyclerView be released.
        binding.rvList.adapter = null
        super.onDestroyView()

    }

    private fun onBackClicked() {
        findNavController().popBackStack()
    }

    private fun onWidgetBackClicked() {
        findNavController().popBackStack()
    }

    private fun onCloseClicked() {
        hostActivity?.finish()
    }

    private fun selectNote(note: TimerNote) {
        onNoteSelected(note)
    }

    private fun onNoteSelected(note: TimerNote) {
        // The edit data is placed on the shared view model before navigating, so it is already set
        // when the add-or-edit destination opens.
        viewModel.setEditData(note)
        findNavController().navigate(TimerNoteFragmentDirections.actions.toAddOrEdit())
    }
}
