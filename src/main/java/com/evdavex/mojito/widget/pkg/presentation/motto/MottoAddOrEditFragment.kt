/*
 * Lets the user create or edit a motto widget by showing a live preview next to its editing
 * controls. All state lives in a `MottoViewModel` scoped to the activity, which this fragment
 * shares with the `MottoEditView` popup. Each emission of `mottoFlow` redraws the preview and
 * resets every control. Each control writes back through a view model setter, which emits a new
 * motto and closes the loop. Colour pickers repaint the preview directly while the user drags and
 * call the view model only on confirm. Save and delete call the view model first, then navigate
 * back.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.ext.setVisible
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter
import com.evdavex.mojito.widget.pkg.app.BaseWidgetFragment
import app.widget.content.MottoUtils
import app.widget.content.isEmptyColor
import com.evdavex.mojito.widget.pkg.databinding.FragmentMottoAddOrEditBinding
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import com.evdavex.mojito.widget.pkg.util.showColorPicker
import com.evdavex.mojito.widget.pkg.util.showInputDialog
import com.evdavex.mojito.widget.pkg.util.showMenu
import widget.util.addSpacing
import widget.util.withAlpha
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import javax.inject.Inject
import unnamed.DrawableUtils

/**
 * Hilt injects `mColorAdapter` before the view is set up, so the `lateinit` field is ready in
 * `initRootView`.
 */
@AndroidEntryPoint
internal class MottoAddOrEditFragment : Hilt_MottoAddOrEditFragment<FragmentMottoAddOrEditBinding>() {
    /**
     * The instance is scoped to the activity, so `MottoEditView`, which receives this same
     * instance, edits the same motto that this fragment observes.
     */
    private val viewModel by activityViewModels<MottoViewModel>()

    @Inject
    lateinit var mColorAdapter: ColorSelectorAdapter

    override fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {
        super.onFirstViewCreated(lifecycleOwner)
        // The whole screen is rebuilt from each motto, so setters only need to update the flow,
        // and the UI catches up here.
        collectOnLifecycle(viewModel.mottoFlow) { motto ->
            binding.widgetMotto.apply {
                ivBg.setImageDrawable(
                    DrawableUtils.createRoundedGradient(MottoUtils.toArgbColor(motto))
                )
                tvMotto.text = motto.content
                tvMotto.setTextSize(motto.fontSize)
                tvMotto.setTextColor(motto.textColor)
                tvAuthor.setTextColor(motto.textColor)
                tvAuthor.text = motto.authorInfo
                // The author line is hidden when the switch is off, and also when the text is
                // empty even with the switch on.
                tvAuthor.setVisible(motto.showAuthorInfo && motto.authorInfo.isNotEmpty())
            }

            binding.rivContent.setInfo(motto.content)
            binding.rivAuthorInfo.setInfo(motto.authorInfo)

            // The slider listeners below drop changes whose `fromUser` is false, so these writes
            // from the flow are not sent back into the view model.
            binding.cardBgAlpha.setValue(motto.bgAlpha)
            binding.cardFontScale.setValue(motto.fontSize)
            binding.cardTextColorPreview.setPreviewColor(motto.textColor)

            binding.cardShowAuthorInfo.setSwitchChecked(motto.showAuthorInfo)

            // An id of 0 means the motto has not been saved yet
            binding.tvTitle.text = if (motto.id == 0L) {
                StringUtils.getString(R.string.add_motto)
            } else {
                StringUtils.getString(R.string.edit_motto)
            }
        }
    }

    override fun initRootView(view: View) {
        super.initRootView(view)

        binding.toolbar.apply {
            setNavigationOnClickListener {
                // Whether unsaved edits exist is passed along so `navigateBack` can act on it.
                navigateBack(viewModel.hasChanges())
            }

            setOnMenuItemClickListener {
                hostActivity?.showMenu {
                    when (it) {
                        WidgetMenu.DELETE -> {
                            // Deletion is requested before leaving, the same order used by save.
                            viewModel.deleteData()
                            navigateBack()
                        }
                        WidgetMenu.RESET -> viewModel.resetToDefaults()
                        else -> Unit
                    }
                }

                // Returning true marks the menu click as handled.
                true
            }
        }

        binding.widgetMotto.tvMotto.onClick {
            showEditDialog()
        }

        binding.rivContent.apply {
            setTitle(StringUtils.getString(R.string.widget_motto))
            onClick {
                showEditDialog()
            }
        }

        binding.rivAuthorInfo.apply {
            setTitle(StringUtils.getString(R.string.author_info))
            onClick {
                // The click is ignored when the fragment has no host activity.
                val ctx = hostActivity ?: return@onClick
                showInputDialog(
                    ctx,
                    StringUtils.getString(R.string.author_info),
                    binding.rivAuthorInfo.getInfo(),
                    StringUtils.getString(R.string.author_info)
                ) {
                    viewModel.setInfo(it)
                }
            }
        }

        binding.fabSave.onClick {
            viewModel.saveData()
            navigateBack()
        }

        binding.rvColorSelector.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mColorAdapter
            // The list of colours is fixed, taken once from `WidgetMainColor.getAll()`.
            mColorAdapter.submitList(WidgetMainColor.getAll())
            addSpacing()
        }

        mColorAdapter.setOnItemClickListener {
            // The empty-colour entry opens a free picker. While dragging, only the preview
            // background is repainted, using the motto's current `bgAlpha`. The view model
            // receives the colour as an RGB string only on confirm.
            if (it.isEmptyColor) {
                showColorPicker(requireActivity(),
                    MottoUtils.toArgbColorCopy(viewModel.mottoFlow.value),
                    onChanged = { color ->
                        val alpha = viewModel.mottoFlow.value.bgAlpha
                        binding.widgetMotto.ivBg.setImageDrawable(
                            DrawableUtils.createRoundedGradient(
                                withAlpha(
                                    color,
                                    alpha
                                )
                            )
                        )
                    }) { color ->
                    viewModel.setColor(ColorUtils.int2RgbString(color))
                }
            } else {
                // A preset colour is committed straight away, with no preview step.
                viewModel.setColor(it.color)
            }
        }

        binding.cardBgAlpha.apply {
            setTitle(R.string.bg_alpha)
            addOnChangeListener(Slider.OnChangeListener { _, value, fromUser ->
                if (!fromUser) return@OnChangeListener
                // Only user drags reach the view model.
                viewModel.setAlpha(value)
            })
        }

        binding.cardFontScale.apply {
            setTitle(R.string.font_scale)
            // The slider spans 10 to 100, and 10 stays shown until a motto emission sets the real
            // font size.
            setRange(10f, 100f)
            setValue(10f)

            addOnChangeListener(Slider.OnChangeListener { _, value, fromUser ->
                if (!fromUser) return@OnChangeListener
                // Only user drags reach the view model.
                viewModel.setSize(value)
            })
        }

        binding.cardTextColorPreview.apply {
            setTitle(R.string.font_color)
            onClick {
                // The picker opens on the stored text colour and previews changes on the motto
                // text only; `setTextColor` commits on confirm.
                showColorPicker(requireActivity(),
                    viewModel.mottoFlow.value.textColor,
                    onChanged = { color ->
                        binding.widgetMotto.tvMotto.setTextColor(color)
                    }) { color ->
                    viewModel.setTextColor(color)
                }
            }
        }

        binding.cardShowAuthorInfo.apply {
            setTitle(R.string.show_author_info)
            // Every switch change is forwarded as-is.
            setOnSwitchChangeListener { _, isChecked ->
                viewModel.setShowAuthorInfo(isChecked)
            }
        }
    }

    private fun showEditDialog() {
        val activity = hostActivity ?: return
        // No popup is built for an activity that is finishing or destroyed.
        if (activity.isDestroyed || activity.isFinishing) return
        // The popup is destroyed on dismiss, opens the keyboard and moves up with it.
        // `hostActivity` was checked for null just above.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .moveUpToKeyboard(true)
            .shadowBgColor(ColorUtils.setAlphaComponent(Color.BLACK, 0.8f))
            .asCustom(MottoEditView(hostActivity!!, viewModel))
            .show()
    }

    override fun onDestroyView() {
        // The injected adapter is a field that outlives the view, so it is detached before the
        // view goes away.
        binding.rvColorSelector.adapter = null
        super.onDestroyView()
    }
}
