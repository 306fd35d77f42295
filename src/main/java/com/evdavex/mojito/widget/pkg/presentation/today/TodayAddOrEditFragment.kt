/*
 * A screen for adding or editing one "today" item, whose state lives in the activity-scoped
 * TodayViewModel. Taps on rows, pickers, the color strip and the alpha slider call setters on that
 * view model. The todayFlow collector then redraws the preview cell, the info rows, the title and
 * the slider, so the UI is driven from the flow rather than set directly. Color pickers are the
 * exception: they repaint the preview while the user drags and write to the view model only on
 * selection. Save calls saveData before popping the back stack.
 */
package com.evdavex.mojito.widget.pkg.presentation.today

import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.slider.Slider
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter
import com.evdavex.mojito.widget.pkg.app.BaseWidgetFragment
import com.evdavex.mojito.widget.pkg.databinding.FragmentTodayAddOrEditBinding
import com.evdavex.mojito.widget.pkg.model.AnswerMode
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import app.widget.content.TodayHelper
import app.widget.content.TodayHelper.getAnswerModes
import app.widget.content.TodayHelper.getMonthDays
import app.widget.content.TodayHelper.getWeekDays
import app.widget.content.isEmptyColor
import widget.util.addSpacing
import com.evdavex.mojito.widget.pkg.util.showColorPicker
import com.evdavex.mojito.widget.pkg.util.showDatePicker
import com.evdavex.mojito.widget.pkg.util.showDayPicker
import com.evdavex.mojito.widget.pkg.util.showInputDialog
import com.evdavex.mojito.widget.pkg.util.showMenu
import widget.util.withAlpha
import unnamed.DrawableUtils
import com.evdavex.mojito.ext.onClick
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class TodayAddOrEditFragment : Hilt_TodayAddOrEditFragment<FragmentTodayAddOrEditBinding>() {

    @Inject
    lateinit var mColorAdapter: ColorSelectorAdapter

    /**
     * Scoped to the host activity, so this fragment shares one TodayViewModel instance with any
     * other fragment of that activity.
     */
    private val viewModel: TodayViewModel by activityViewModels()
    private val mBinding get() = binding

    override fun initRootView(rootView: View) {
        super.initRootView(rootView)
        mBinding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        mBinding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }

        mBinding.rivName.setTitle(StringUtils.getString(R.string.label))
        mBinding.rivRepeatMode.setTitle(StringUtils.getString(R.string.answer_mode))
        mBinding.rivTargetTime.setTitle(StringUtils.getString(R.string.target_time))

        mBinding.rvColorSelector.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mColorAdapter
            addSpacing(8)
        }
        // The palette list includes an empty-color entry, which the click listener below treats as
        // "open the custom picker".
        mColorAdapter.submitList(WidgetMainColor.getAll())
        mColorAdapter.setOnItemClickListener { widgetMainColor ->
            // The empty color entry lets the user pick a custom background color
            if (widgetMainColor.isEmptyColor) {
                // onChanged repaints only the preview background, using the current bgAlpha, and
                // leaves the view model untouched. onSelected stores the color as an RGB string,
                // the same string form that preset entries pass to setColor.
                showColorPicker(
                    requireActivity(),
                    TodayHelper.bgColor(viewModel.todayFlow.value),
                    onChanged = {
                        mBinding.cellPreview.rlContainer.background =
                            DrawableUtils.createRoundedGradient(
                                withAlpha(it, viewModel.todayFlow.value.bgAlpha)
                            )
                    },
                    onSelected = {
                        viewModel.setColor(ColorUtils.int2RgbString(it))
                    }
                )
            } else {
                viewModel.setColor(widgetMainColor.color)
            }
        }

        mBinding.rivName.onClick {
            hostActivity?.let { activity ->
                showInputDialog(
                    activity,
                    StringUtils.getString(R.string.hint_input_name),
                    mBinding.rivName.getInfo(),
                    StringUtils.getString(R.string.hint_input_name)
                ) {
                    // The info row is not set here; it refreshes when the collector receives the
                    // new label from todayFlow.
                    viewModel.setLabel(it)
                }
            }
        }

        mBinding.rivRepeatMode.onClick {
            // The index is read before the dialog opens so the picker starts on the current answer
            // mode.
            val index = viewModel.indexOfAnswerMode()
            hostActivity?.let { activity ->
                showDayPicker(activity, getAnswerModes(), index) { _, answerMode ->
                    viewModel.setAnswerMode(answerMode.mode)
                }
            }
        }

        // The kind of picker depends on the current answer mode, and so does the meaning of the
        // stored target time. Weekly and monthly store a day number, yearly stores epoch millis,
        // and any other mode opens nothing.
        mBinding.rivTargetTime.onClick {
            val mode = viewModel.todayFlow.value.answerMode
            // This preselected index is used by both list pickers, so it is expected to match the
            // list for the current mode.
            val index = viewModel.indexOfTargetTime()
            when (mode) {
                AnswerMode.EVERY_WEEK -> {
                    hostActivity?.let { activity ->
                        showDayPicker(activity, getWeekDays(), index) { _, dayOfWeek ->
                            LogUtils.i("Today.AddOrEdit pickDayOfWeek = $dayOfWeek position = $index")
                            viewModel.setTargetTime(dayOfWeek.day)
                        }
                    }
                }

                AnswerMode.EVERY_MONTH -> {
                    hostActivity?.let { activity ->
                        showDayPicker(activity, getMonthDays(), index) { _, monthDay ->
                            LogUtils.i("Today.AddOrEdit pickDayOfMonth = $monthDay position = $index")
                            viewModel.setTargetTime(monthDay.day)
                        }
                    }
                }

                AnswerMode.EVERY_YEAR -> {
                    hostActivity?.let { activity ->
                        showDatePicker(activity, viewModel.todayFlow.value.targetTime) { month, day ->
                            val dateStr = "${
                                Calendar.getInstance().get(Calendar.YEAR)
                            }-${month}-${day} 00:00:00"
                            LogUtils.i("Today.AddOrEdit pickDayOfYear = $dateStr")
                            val time = TimeUtils.string2Millis(dateStr)
                            viewModel.setTargetTime(time)
                        }
                    }
                }

                else -> {

                }
            }
        }


        // The save is requested before leaving, and this screen does not wait for any result from
        // saveData.
        mBinding.fabSave.onClick {
            viewModel.saveData()
            findNavController().popBackStack()
        }

        mBinding.cardBgAlpha.setTitle(R.string.bg_alpha)
        mBinding.cardBgAlpha.addOnChangeListener { slider, value, fromUser ->
            onBgAlphaChanged(
                slider,
                value,
                fromUser
            )
        }

        mBinding.cardTextColorPreview.setTitle(R.string.font_color)
        // While dragging, the three preview TextViews are tinted directly; only a final selection
        // goes through setTextColor and back into the flow.
        mBinding.cardTextColorPreview.onClick {
            showColorPicker(
                requireActivity(),
                viewModel.todayFlow.value.textColor,
                onChanged = {
                    mBinding.cellPreview.tvDate.setTextColor(it)
                    mBinding.cellPreview.tvTodayA.setTextColor(it)
                    mBinding.cellPreview.tvTodayQ.setTextColor(it)
                },
                onSelected = {
                    viewModel.setTextColor(it)
                },
            )
        }
    }

    override fun onDestroyView() {
        // Clears the adapter because it lives as long as the fragment, while the RecyclerView is
        // destroyed with the view; detaching it keeps the old view from being referenced.
        mBinding.rvColorSelector.adapter = null
        super.onDestroyView()
    }

    override fun onFirstViewCreated(owner: LifecycleOwner) {
        super.onFirstViewCreated(owner)
        // Every emission rewrites the whole preview and all info rows, so each view model setter
        // shows up here without any further UI code.
        collectOnLifecycle(viewModel.todayFlow) {
            mBinding.cellPreview.rlContainer.background =
                DrawableUtils.createRoundedGradient(
                    TodayHelper.mainColor(it)
                )
            mBinding.cellPreview.tvDate.setTextColor(it.textColor)
            mBinding.cellPreview.tvTodayQ.setTextColor(it.textColor)
            mBinding.cellPreview.tvTodayA.setTextColor(it.textColor)
            mBinding.cellPreview.tvDate.text = TodayHelper.todayDate(it)
            mBinding.cellPreview.tvTodayQ.text = TodayHelper.questionText(it)
            mBinding.cellPreview.tvTodayA.text = TodayHelper.todayAnswerText(it)

            mBinding.rivName.setInfo(it.label)
            mBinding.rivRepeatMode.setInfo(it.answerMode.toString())
            mBinding.rivTargetTime.setInfo(TodayHelper.targetDateText(it))
            mBinding.tvTitle.text =
                if (it.id == 0L) StringUtils.getString(R.string.add_today) else StringUtils.getString(R.string.edit_today)
            // This programmatic setValue also reaches the slider's change listener;
            // onBgAlphaChanged filters it out by fromUser, so it does not write back to the view
            // model.
            mBinding.cardBgAlpha.setValue(it.bgAlpha)
            mBinding.cardTextColorPreview.setPreviewColor(it.textColor)
        }

    }

    private fun onNavigationClick(view: View) {
        // Passes whether the view model reports unsaved changes, so navigateBack can act on that
        // flag.
        navigateBack(viewModel.hasChanges())
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // The tapped toolbar item is ignored; every item opens the same widget menu.
        hostActivity?.let { activity ->
            activity.showMenu {
                when (it) {
                    WidgetMenu.RESET -> {
                        // Reset stays on the screen; the collector shows the restored values.
                        viewModel.resetToDefaults()
                    }

                    WidgetMenu.DELETE -> {
                        viewModel.deleteData()
                        // navigateBack is called without the change flag, since the item has just
                        // been deleted.
                        navigateBack()
                    }

                    else -> {

                    }
                }
            }
        }
        // Returning true marks the toolbar click as handled.
        return true
    }

    private fun onBgAlphaChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Only user drags update alpha, which keeps the collector's setValue from looping back
        // into setAlpha.
        if (fromUser) {
            viewModel.setAlpha(value)
        }
    }

}
