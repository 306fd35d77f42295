package com.evdavex.mojito.widget.pkg.presentation.timer

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.widget.core.feature.common.content.backgroundColor
import app.widget.core.feature.common.content.darkColor
import app.widget.core.feature.common.content.dayCountText
import app.widget.core.feature.common.content.isCountDown
import app.widget.core.feature.common.content.isEmptyColor
import app.widget.core.feature.common.content.lightColor
import app.widget.core.feature.common.content.timeRangeText
import app.widget.core.feature.common.content.totalDayText
import widget.util.DateUtils
import app.widget.core.feature.common.util.setupRecycler
import app.widget.core.feature.common.util.showColorPicker
import app.widget.core.feature.common.util.showInputDialog
import app.widget.core.feature.common.util.showMenu
import app.widget.core.feature.common.util.showTimePicker
import app.widget.core.feature.common.util.withAlpha
import app.widget.core.view.setOnClick
import app.widget.core.view.setVisibleIf
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter
import com.evdavex.mojito.widget.pkg.databinding.FragmentTimerNoteAddOrEditBinding
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DrawableUtils
import javax.inject.Inject

@AndroidEntryPoint
internal class TimerNoteAddOrEditFragment :
    Hilt_TimerNoteAddOrEditFragment<FragmentTimerNoteAddOrEditBinding>() {
    /**
     * This is an activity-scoped instance, so the note being edited is shared with other fragments
     * of the same activity.
     */
    private val viewModel: TimerNoteViewModel by activityViewModels()

    @Inject
    lateinit var mColorAdapter: ColorSelectorAdapter

    override fun initOnceObserver(lifecycleOwner: LifecycleOwner) {
        super.initOnceObserver(lifecycleOwner)
        // Every note emission redraws both the preview cell and the form rows, so views always
        // reflect view model state.
        collectOnLifecycle(viewModel.noteFlow) { note ->
            with(mBinding) {
                with(cellPreview) {
                    ivBg.setImageDrawable(DrawableUtils.createRoundedGradientDrawable(note.lightColor))
                    ivInnerBg.setImageDrawable(DrawableUtils.createRoundedGradientDrawable(note.darkColor))
                    tvName.setTextColor(note.textColor)
                    tvDesc.setTextColor(note.textColor)
                    tvTime.setTextColor(note.textColor)
                    tvDayCountOrProgress.setTextColor(note.textColor)
                    tvDesc.text = note.totalDayText
                    tvName.text = note.name
                    tvTime.text = note.timeRangeText
                    tvDayCountOrProgress.text = note.dayCountText
                }
                rivName.setInfo(note.name)
                rivStartTime.setInfo(DateUtils.formatDate(note.startTime))
                rivTargetTime.setInfo(DateUtils.formatDate(note.targetTime))
                // The start time row is shown only for count-down notes.
                rivStartTime.setVisibleIf(note.isCountDown)
                cardBgAlpha.setValue(note.bgAlpha)
                cardTextColorPreview.setPreviewColor(note.textColor)
                // An id of 0 marks a note that has not been saved yet, so the title reads "add"
                // instead of "edit".
                tvTitle.text = StringUtils.getString(if (note.id == 0L) R.string.add_timer_note else R.string.edit_timer_note)
            }
        }
    }


    override fun initView(view: View) {
        super.initView(view)
        with(mBinding) {
            toolbar.setNavigationOnClickListener {
                // Passing hasChanges lets navigateBack handle unsaved edits.
                navigateBack(viewModel.hasChanges())
            }
            toolbar.setOnMenuItemClickListener { _ ->
                hostActivity?.showMenu { menu ->
                    when (menu) {
                        WidgetMenu.RESET -> viewModel.resetNote()
                        WidgetMenu.DELETE -> {
                            // The note is deleted before leaving the screen.
                            viewModel.deleteNote()
                            navigateBack()
                        }

                        WidgetMenu.SWITCH -> viewModel.toggleMode()
                        else -> Unit
                    }
                }
                // Returning true marks the menu click as consumed.
                true
            }
            rivName.setTitle(StringUtils.getString(R.string.name))
            rivStartTime.setTitle(StringUtils.getString(R.string.start_time))
            rivTargetTime.setTitle(StringUtils.getString(R.string.target_time))

            rvColorSelector.layoutManager =
                LinearLayoutManager(rvColorSelector.context, LinearLayoutManager.HORIZONTAL, false)
            rvColorSelector.adapter = mColorAdapter
            rvColorSelector.setupRecycler()
            mColorAdapter.submitList(WidgetMainColor.colorList())
            mColorAdapter.setOnItemClickListener {
                // The empty-color entry opens a free color picker instead of applying a preset.
                // Preview callbacks only repaint the preview views; the next noteFlow emission
                // replaces them.
                if (it.isEmptyColor) {
                    // The first callback previews the picked color, the second one applies it
                    requireActivity().showColorPicker(
                        viewModel.noteFlow.value.backgroundColor,
                        { previewColor ->
                            val previewColorDrawable =
                                DrawableUtils.createRoundedGradientDrawable(
                                    previewColor.withAlpha(
                                        viewModel.noteFlow.value.bgAlpha
                                    )
                                )
                            // Both background layers get the same previewed color, using the
                            // note's current bgAlpha so the preview matches the slider.
                            mBinding.cellPreview.ivBg.setImageDrawable(previewColorDrawable)
                            mBinding.cellPreview.ivInnerBg.setImageDrawable(previewColorDrawable)
                        },
                        realColor = {
                            viewModel.setColor(ColorUtils.int2RgbString(it))
                        }
                    )
                } else {
                    // A preset entry applies its stored color string directly.
                    viewModel.setColor(it.color)
                }
            }

            rivName.setOnClick {
                hostActivity?.showInputDialog(
                    title = StringUtils.getString(R.string.hint_input_name),
                    value = rivName.info,
                    hint = StringUtils.getString(R.string.hint_input_name),
                    onInputChanged = {
                        viewModel.setName(it)
                    }
                )
            }
            rivStartTime.setOnClick {
                hostActivity?.showTimePicker(
                    initialTimeInMillis = viewModel.startTime,
                    onTimeSelected = { selectedTimeInMillis ->
                        viewModel.setStartTime(selectedTimeInMillis)
                    }
                )
            }
            rivTargetTime.setOnClick {
                hostActivity?.showTimePicker(
                    initialTimeInMillis = viewModel.endTime,
                    onTimeSelected = { selectedTimeInMillis ->
                        viewModel.setEndTime(selectedTimeInMillis)
                    }
                )
            }
            fabSave.setOnClick {
                // Saving is requested and the screen is popped right away, without waiting for the
                // save to finish.
                viewModel.saveNote()
                findNavController().popBackStack()
            }
            cardBgAlpha.setTitle(R.string.bg_alpha)
            // Only slider drags reach the view model. The observer's setValue also fires this
            // listener, and without the fromUser check each emission would be written back as a
            // new alpha.
            cardBgAlpha.addOnChangeListener { _, value, fromUser ->
                if (fromUser) viewModel.setAlpha(value)
            }
            cardTextColorPreview.setTitle(R.string.font_color)
            cardTextColorPreview.setOnClick {
                requireActivity().showColorPicker(
                    viewModel.noteFlow.value.textColor,
                    { previewColor ->
                        with(mBinding.cellPreview) {
                            // The text color preview only recolors the preview labels; the chosen
                            // color is stored through realColor.
                            tvName.setTextColor(previewColor)
                            tvDesc.setTextColor(previewColor)
                            tvDayCountOrProgress.setTextColor(previewColor)
                            tvTime.setTextColor(previewColor)
                        }
                    },
                    realColor = {
                        viewModel.setPercent(it)
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view. Detaching it keeps the adapter
        // from holding on to the destroyed RecyclerView.
        mBinding.rvColorSelector.adapter = null
        super.onDestroyView()
    }
}
