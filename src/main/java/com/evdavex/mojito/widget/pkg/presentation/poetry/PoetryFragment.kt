/*
 * Drives the poetry widget's settings screen, which shows a live preview of the widget above
 * controls for background color, background alpha, font size, text color and author visibility.
 * Each control writes its change into PoetryViewModel, and the collector registered in
 * onFirstViewCreated redraws the preview and re-syncs the controls from viewModel.data, so changes
 * flow from control to view model to data to views. The color pickers' onChanged callbacks repaint
 * only the preview, and only their final callback commits through the view model. Saving calls
 * resaveData, then either returns the widget id with RESULT_OK and finishes the host, or pops the
 * navigation back stack.
 */
package com.evdavex.mojito.widget.pkg.presentation.poetry

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.ext.setVisible
import app.widget.content.isEmptyColor
import app.widget.core.module.common.poetry.data.PoetryDomainKt
import widget.util.ColorUtils
import com.evdavex.mojito.widget.pkg.util.showColorPicker
import com.evdavex.mojito.widget.pkg.util.showMenu
import widget.util.ToastHelper
import widget.util.ViewLoader
import com.blankj.utilcode.util.ColorUtils as ColorFormat
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigActivity
import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter
import com.evdavex.mojito.widget.pkg.databinding.FragmentPoetryBinding
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.DrawableUtils

@AndroidEntryPoint
class PoetryFragment : Hilt_PoetryFragment<FragmentPoetryBinding>() {

    private val viewModel by viewModels<PoetryViewModel>()

    @Inject
    lateinit var mColorAdapter: ColorSelectorAdapter

    override fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {
        super.onFirstViewCreated(lifecycleOwner)
        // Runs on every emission of viewModel.data, including those caused by load, reset, refresh
        // and the controls themselves, so the preview and controls always reflect the latest
        // state.
        collectOnLifecycle(viewModel.data) { data ->
            LogUtils.i("initOnceObserver $data")
            with(binding.widgetPoetry) {
                // The background drawable takes its color and alpha already combined by
                // toBgColorWithAlpha.
                ivBg.setImageDrawable(
                    DrawableUtils.createRoundedGradient(
                        PoetryDomainKt.toBgColorWithAlpha(data)
                    )
                )
                tvPoetry.setTextColor(data.textColor)
                tvAuthor.setTextColor(data.textColor)
                tvPoetry.text = data.poetryContent
                tvAuthor.text = PoetryDomainKt.formatAttribution(data)
                // TextView.textSize is set in sp, so the font-scale value from 10 to 100 maps
                // directly to sp.
                tvPoetry.textSize = data.fontSize
                tvAuthor.setVisible(data.isShowAuthorInfo)
            }
            with(binding) {
                // Writing values back into the controls keeps them in step after reset, refresh or
                // the first load. The fromUser checks below stop these programmatic updates from
                // being sent back to the view model.
                cardBgAlpha.setValue(data.bgAlpha)
                cardFontScale.setValue(data.fontSize)
                cardShowAuthorInfo.setSwitchChecked(data.isShowAuthorInfo)
                cardTextColorPreview.setPreviewColor(data.textColor)
            }
        }
    }


    override fun initRootView(view: View) {
        super.initRootView(view)
        binding.toolbar.apply {
            setNavigationOnClickListener {
                // Outside the main activity the screen is its own config activity, so back
                // finishes it. Inside, it is a navigation destination.
                if (isNotInMainActivity()) {
                    hostActivity?.finish()
                } else {
                    findNavController().popBackStack()
                }
            }
            setOnMenuItemClickListener {
                hostActivity?.let { activity ->
                    activity.showMenu { menu ->
                        when (menu) {
                            WidgetMenu.RESET -> viewModel.resetToDefault()
                            WidgetMenu.REFRESH -> viewModel.refresh()
                            WidgetMenu.COLLECT -> {
                                // The toast is shown right after addToMotto is called, without
                                // waiting on any result from it.
                                viewModel.addToMotto()
                                ToastHelper.showToast(R.string.hint_collect_success)
                            }
                            else -> {}
                        }
                    }
                }
                // Returning true marks every menu click as handled, whichever item was chosen.
                return@setOnMenuItemClickListener true
            }
        }
        binding.rvColorSelector.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mColorAdapter
            ViewLoader.addSpacing(this)
        }
        // The full palette is submitted once. An item flagged isEmptyColor opens a custom picker
        // instead of applying a preset.
        mColorAdapter.submitList(WidgetMainColor.getAll())
        mColorAdapter.setOnItemClickListener {
            when {
                it.isEmptyColor -> {
                    // The picker starts from the current background color. Each intermediate color
                    // is previewed with the current bgAlpha, and the final pick is converted to an
                    // RGB string for setColor.
                    showColorPicker(requireActivity(),
                        PoetryDomainKt.toBgColorInt(viewModel.data.value), onChanged = { color ->
                            binding.widgetPoetry.ivBg.setImageDrawable(
                                DrawableUtils.createRoundedGradient(
                                    ColorUtils.withAlpha(
                                        color,
                                        viewModel.data.value.bgAlpha
                                    )
                                )
                            )
                        }) { color ->
                        viewModel.setColor(ColorFormat.int2RgbString(color))
                    }
                }
                else -> {
                    viewModel.setColor(it.color)
                }
            }
        }
        binding.cardBgAlpha.let {
            it.setTitle(R.string.bg_alpha)
            // Only user drags reach the view model, because setValue calls from the collector also
            // fire this listener.
            it.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    viewModel.setAlpha(value)
                }
            }
        }
        binding.cardFontScale.let {
            it.setTitle(R.string.font_scale)
            it.setRange(10f, 100f)
            // This is a starting value until data first emits and the collector overwrites it with
            // data.fontSize.
            it.setValue(10f)
            it.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    viewModel.setTextSize(value)
                }
            }
        }
        binding.cardTextColorPreview.let {
            it.setTitle(R.string.font_color)
            it.onClick {
                // This follows the same preview-then-commit pattern as the background picker,
                // seeded with the current text color.
                showColorPicker(requireActivity(),
                    viewModel.data.value.textColor, onChanged = { color ->
                        binding.widgetPoetry.tvAuthor.setTextColor(color)
                        binding.widgetPoetry.tvPoetry.setTextColor(color)
                    }) { color ->
                    viewModel.setTextColor(color)
                }
            }
        }
        binding.fabSave.onClick {
            // The data is saved before the screen is left on either path below.
            viewModel.resaveData()
            if (isNotInMainActivity()) {
                // the launcher keeps the widget only on RESULT_OK with its id
                hostActivity?.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, (hostActivity as BaseWidgetConfigActivity<*>).widgetId))
                hostActivity?.finish()
            } else {
                findNavController().popBackStack()
            }
        }
        binding.cardShowAuthorInfo.let {
            it.setTitle(R.string.show_author_info)
            it.setOnSwitchChangeListener { _, isChecked ->
                viewModel.setShowAuthorInfo(isChecked)
            }
        }

    }

    override fun loadData() {
        super.loadData()
        // The loaded poem reaches the views through the data collector, not through a return
        // value.
        viewModel.loadPoetry()
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, so detaching it here stops it from
        // holding the destroyed RecyclerView.
        binding.rvColorSelector.adapter = null
        super.onDestroyView()
    }


}
