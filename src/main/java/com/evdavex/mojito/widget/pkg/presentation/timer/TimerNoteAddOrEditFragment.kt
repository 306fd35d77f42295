/*
 * Runs the screen for adding or editing one timer note, held by a view model scoped to the host
 * activity. Each note the view model emits redraws a preview cell and the setting rows. Click
 * handlers for name, times, colors, alpha and the toolbar menu send each edit back to the view
 * model instead of changing views directly. The color pickers are the exception: while the user
 * browses, they paint the preview cell directly, and the view model only changes when a color is
 * chosen. Saving and deleting call the view model first and then leave the screen.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.widget.content.TimerNoteTextKt
import app.widget.content.isEmptyColor
import widget.util.DateUtils
import widget.util.addSpacing
import com.evdavex.mojito.widget.pkg.util.showColorPicker
import com.evdavex.mojito.widget.pkg.util.showInputDialog
import com.evdavex.mojito.widget.pkg.util.showMenu
import com.evdavex.mojito.widget.pkg.util.showTimePicker
import widget.util.withAlpha
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.ext.setVisible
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
     * Scoped to the activity, so the note being edited lives as long as the host activity and is
     * shared with anything else that uses the same activity's view model.
     */
    private val viewModel: TimerNoteViewModel by activityViewModels()

    /**
     * Injected by Hilt and kept as a field, so it can outlive the view; it is detached from the
     * RecyclerView in onDestroyView.
     */
    @Inject
    lateinit var mColorAdapter: ColorSelectorAdapter

    override fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {
        super.onFirstViewCreated(lifecycleOwner)
        // Every emitted note rebinds the whole preview and form, so the screen always shows the
        // view model's current note, including after a reset or a mode switch.
        collectOnLifecycle(viewModel.noteFlow) { note ->
            with(binding) {
                with(cellPreview) {
                    // The outer background uses the note's main color and the inner one its dark
                    // color, both as rounded gradients.
                    ivBg.setImageDrawable(DrawableUtils.createRoundedGradient(TimerNoteTextKt.mainColor(note)))
                    ivInnerBg.setImageDrawable(DrawableUtils.createRoundedGradient(TimerNoteTextKt.darkColor(note)))
                    tvName.setTextColor(note.textColor)
                    tvDesc.setTextColor(note.textColor)
                    tvTime.setTextColor(note.textColor)
                    tvDayCountOrProgress.setTextColor(note.textColor)
                    tvDesc.text = TimerNoteTextKt.totalDayText(note)
                    tvName.text = note.name
                    tvTime.text = TimerNoteTextKt.timeRangeText(note)
                    tvDayCountOrProgress.text = TimerNoteTextKt.dayCountText(note)
                }
                rivName.setInfo(note.name)
                rivStartTime.setInfo(DateUtils.formatDate(note.startTime))
                rivTargetTime.setInfo(DateUtils.formatDate(note.targetTime))
                // The start-time row is shown only when the note counts down; otherwise it is
                // hidden.
                rivStartTime.setVisible(TimerNoteTextKt.isCountDown(note))
                cardBgAlpha.setValue(note.bgAlpha)
                cardTextColorPreview.setPreviewColor(note.textColor)
                // An id of 0 marks a note that has not been stored yet, so the title reads "add";
                // any other id reads "edit".
                tvTitle.text = StringUtils.getString(if (note.id == 0L) R.string.add_timer_note else R.string.edit_timer_note)
            }
        }
    }


    override fun initRootView(view: View) {
        super.initRootView(view)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                // The view model's unsaved-changes flag is handed to navigateBack, so leaving by
                // the navigation icon can depend on whether anything was edited.
                navigateBack(viewModel.hasChanges())
            }
            // The clicked item is ignored; any menu click opens the widget menu, and returning
            // true marks the click as consumed.
            toolbar.setOnMenuItemClickListener { _ ->
                hostActivity?.showMenu { menu ->
                    when (menu) {
                        WidgetMenu.RESET -> viewModel.resetToDefaults()
                        WidgetMenu.DELETE -> {
                            viewModel.deleteData()
                            // Called with no changes flag, unlike the navigation icon, because the
                            // note has just been deleted.
                            navigateBack()
                        }

                        WidgetMenu.SWITCH -> viewModel.toggleMode()
                        else -> Unit
                    }
                }
                true
            }
            rivName.setTitle(StringUtils.getString(R.string.name))
            rivStartTime.setTitle(StringUtils.getString(R.string.start_time))
            rivTargetTime.setTitle(StringUtils.getString(R.string.target_time))

            rvColorSelector.layoutManager =
                LinearLayoutManager(rvColorSelector.context, LinearLayoutManager.HORIZONTAL, false)
            rvColorSelector.adapter = mColorAdapter
            rvColorSelector.addSpacing()
            mColorAdapter.submitList(WidgetMainColor.getAll())
            mColorAdapter.setOnItemClickListener {
                // The empty-color entry opens a free color picker; every other entry applies its
                // own preset color at once.
                if (it.isEmptyColor) {
                    // The first callback previews the picked color, the second one applies it
                    showColorPicker(requireActivity(),
                        TimerNoteTextKt.backgroundColor(viewModel.noteFlow.value),
                        { previewColor ->
                            val previewColorDrawable =
                                DrawableUtils.createRoundedGradient(
                                    previewColor.withAlpha(
                                        viewModel.noteFlow.value.bgAlpha
                                    )
                                )
                            // During preview, both backgrounds get the same gradient built from
                            // the picked color and the note's current alpha. The next note
                            // emission redraws them with the main and dark colors.
                            binding.cellPreview.ivBg.setImageDrawable(previewColorDrawable)
                            binding.cellPreview.ivInnerBg.setImageDrawable(previewColorDrawable)
                        },
                        onSelected = {
                            viewModel.setColor(ColorUtils.int2RgbString(it))
                        }
                    )
                } else {
                    // Preset colors are passed in the adapter's own color form; the free picker
                    // converts its int to an RGB string before calling the same setter.
                    viewModel.setColor(it.color)
                }
            }

            rivName.onClick {
                // The name is pushed to the view model on every text change, not only when the
                // dialog closes.
                hostActivity?.let { showInputDialog(it,
                    title = StringUtils.getString(R.string.hint_input_name),
                    value = rivName.getInfo(),
                    hint = StringUtils.getString(R.string.hint_input_name),
                    onInputChanged = {
                        viewModel.setName(it)
                    }
                ) }
            }
            rivStartTime.onClick {
                // The picker opens at the view model's current start time.
                hostActivity?.showTimePicker(
                    initialTimeInMillis = viewModel.startTime,
                    onTimeSelected = { selectedTimeInMillis ->
                        viewModel.setStartTime(selectedTimeInMillis)
                    }
                )
            }
            rivTargetTime.onClick {
                hostActivity?.showTimePicker(
                    initialTimeInMillis = viewModel.endTime,
                    onTimeSelected = { selectedTimeInMillis ->
                        viewModel.setEndTime(selectedTimeInMillis)
                    }
                )
            }
            fabSave.onClick {
                viewModel.saveData()
                // Unlike deletion, saving pops the back stack directly instead of going through
                // navigateBack.
                findNavController().popBackStack()
            }
            cardBgAlpha.setTitle(R.string.bg_alpha)
            // Only user-made changes are forwarded, so the alpha value set while rendering a note
            // is not sent back to the view model.
            cardBgAlpha.addOnChangeListener { _, value, fromUser ->
                if (fromUser) viewModel.setAlpha(value)
            }
            cardTextColorPreview.setTitle(R.string.font_color)
            cardTextColorPreview.onClick {
                showColorPicker(requireActivity(),
                    viewModel.noteFlow.value.textColor,
                    { previewColor ->
                        with(binding.cellPreview) {
                            // The text color preview only recolors the preview labels; the chosen
                            // color is stored through onSelected.
                            tvName.setTextColor(previewColor)
                            // These labels keep the preview color until the next note emission
                            // resets them to the stored text color.
                            tvDesc.setTextColor(previewColor)
                            tvDayCountOrProgress.setTextColor(previewColor)
                            tvTime.setTextColor(previewColor)
                        }
                    },
                    onSelected = {
                        viewModel.setTextColor(it)
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before the view goes away, because the injected adapter field
        // outlives the destroyed RecyclerView.
        binding.rvColorSelector.adapter = null
        super.onDestroyView()
    }
}
