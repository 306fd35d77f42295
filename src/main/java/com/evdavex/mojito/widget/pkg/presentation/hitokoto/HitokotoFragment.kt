/*
 * Edits the look of a quote widget by keeping a live preview and its controls in step with the
 * view model's config flow, and sending each user change back to the view model. loadData starts
 * the view model, and every config it then emits is drawn by the collector set up on the first
 * view creation. Color pickers recolor only the preview while dragging and reach the view model
 * only on selection. Saving stores the config, then either returns a result to a widget config
 * host or pops the navigation stack.
 */
package com.evdavex.mojito.widget.pkg.presentation.hitokoto

import android.view.MenuItem
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.slider.Slider
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigActivity
import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter
import com.evdavex.mojito.widget.pkg.databinding.FragmentHitokotoBinding
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import dagger.hilt.android.AndroidEntryPoint
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.ext.setVisible
import app.widget.content.isEmptyColor
import widget.domain.hitokoto.HitokotoExtensions
import widget.util.withAlpha
import com.evdavex.mojito.widget.pkg.util.showColorPicker
import com.evdavex.mojito.widget.pkg.util.showMenu
import widget.util.ToastHelper
import widget.util.ViewLoader
import unnamed.DrawableUtils
import javax.inject.Inject

@AndroidEntryPoint
class HitokotoFragment : Hilt_HitokotoFragment<FragmentHitokotoBinding>() {
    private val viewModel by viewModels<HitokotoViewModel>()

    @Inject
    lateinit var mColorAdapter: ColorSelectorAdapter

    override fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {
        super.onFirstViewCreated(lifecycleOwner)
        // Runs on every emitted config, redrawing the preview and pushing the same values back
        // into the controls; the slider handlers skip changes not made by the user, so these
        // writes are not sent back.
        collectOnLifecycle(viewModel.configFlow) { config ->
            binding.widgetHitokoto.apply {
                ivBg.setImageDrawable(DrawableUtils.createRoundedGradient(HitokotoExtensions.toBgColorWithAlpha(config)))
                tvHitokoto.setTextColor(config.textColor)
                tvAuthor.setTextColor(config.textColor)
                tvHitokoto.text = config.hitokoto
                tvAuthor.text = HitokotoExtensions.toDisplayText(config)

                // The TextView textSize setter takes sp, so a fontSize of 14 shows as 14sp.
                tvHitokoto.textSize = config.fontSize
                tvAuthor.setVisible(config.showAuthorInfo)
            }
            binding.cardBgAlpha.setValue(config.bgAlpha)
            binding.cardFontScale.setValue(config.fontSize)
            binding.cardShowAuthorInfo.setSwitchChecked(config.showAuthorInfo)
            binding.cardTextColorPreview.setPreviewColor(config.textColor)
        }
    }

    override fun initRootView(view: View) {
        super.initRootView(view)
        binding.toolbar.run {
            setNavigationOnClickListener {
                onNavigationClick(it)
            }
            setOnMenuItemClickListener {
                onMenuItemClick(it)
            }
        }
        binding.rvColorSelector.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mColorAdapter
            ViewLoader.addSpacing(this)
        }
        // The item flagged isEmptyColor opens a free color picker; every other item applies its
        // own color directly.
        mColorAdapter.submitList(WidgetMainColor.getAll())
        mColorAdapter.setOnItemClickListener {
            if (it.isEmptyColor) {
                // Seeded with the current background color; onChanged only previews it with the
                // saved bgAlpha, and only onSelected stores it, turned into an RGB string first.
                showColorPicker(
                    requireActivity(),
                    HitokotoExtensions.toBgColorInt(viewModel.configFlow.value),
                    onChanged = {
                        binding.widgetHitokoto.ivBg.setImageDrawable(
                            DrawableUtils.createRoundedGradient(
                                withAlpha(
                                    it,
                                    viewModel.configFlow.value.bgAlpha
                                )
                            )
                        )
                    },
                    onSelected = { color ->
                        viewModel.setColor(ColorUtils.int2RgbString(color))
                    },
                )
            } else {
                viewModel.setColor(it.color)
            }
        }
        binding.cardBgAlpha.run {
            setTitle(R.string.bg_alpha)
            addOnChangeListener { slider, value, fromUser ->
                onBgAlphaChanged(slider, value, fromUser)
            }
        }
        binding.cardFontScale.run {
            setTitle(R.string.font_scale)
            // Font size is limited to 10–100, and the slider starts at 10 until the first config
            // sets the real value.
            setRange(10f, 100f)
            setValue(10f)
            addOnChangeListener { slider, value, fromUser ->
                onFontScaleChanged(slider, value, fromUser)
            }
        }
        binding.cardTextColorPreview.run {
            setTitle(R.string.font_color)
            // Picking a text color recolors both preview lines while choosing; the view model
            // changes only in onSelected.
            onClick {
                showColorPicker(
                    requireActivity(),
                    viewModel.configFlow.value.textColor,
                    onChanged = {
                        binding.widgetHitokoto.run {
                            tvAuthor.setTextColor(it)
                            tvHitokoto.setTextColor(it)
                        }
                    },
                    onSelected = {
                        viewModel.setTextColor(it)
                    },
                )
            }
        }
        binding.fabSave.onClick {
            // The config is stored before the screen closes, whichever way it closes.
            viewModel.resaveConfig()
            if (isNotInMainActivity()) {
                // the launcher keeps the widget only on RESULT_OK with its id
                hostActivity?.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, (hostActivity as BaseWidgetConfigActivity<*>).widgetId))
                hostActivity?.finish()
            } else {
                // Inside the main activity, saving just returns to the previous screen with no
                // result set.
                findNavController().popBackStack()
            }
        }
        binding.cardShowAuthorInfo.run {
            setTitle(R.string.show_author_info)
            setOnSwitchChangeListener { buttonView, isChecked ->
                onShowAuthorInfoChanged(buttonView, isChecked)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts the view model, which fills configFlow for the collector above.
        viewModel.init()
    }

    override fun onDestroyView() {
        // The adapter is an injected field that lives on after the view, so it is unhooked to let
        // the old RecyclerView go.
        binding.rvColorSelector.adapter = null
        super.onDestroyView()
    }

    /**
     * Mirrors the save path but neither stores the config nor sets a result.
     */
    private fun onNavigationClick(view: View?) {
        if (isNotInMainActivity()) {
            hostActivity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // The tapped toolbar item is ignored; any tap opens the widget menu, and the click is
        // always reported as handled.
        hostActivity?.let { activity ->
            activity.showMenu {
                when (it) {
                    WidgetMenu.RESET -> viewModel.resetConfig()
                    WidgetMenu.REFRESH -> viewModel.refresh()
                    WidgetMenu.COLLECT -> {
                        viewModel.addToMotto()
                        // The toast is shown right after addToMotto is called, without any result
                        // from it.
                        ToastHelper.showToast(R.string.hint_collect_success)
                    }
                    else -> {}
                }
            }
        }
        return true
    }

    private fun onBgAlphaChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // Ignores changes with fromUser false, such as the setValue calls made when a config is
        // drawn.
        if (fromUser) {
            viewModel.setAlpha(alpha = value)
        }
    }

    private fun onFontScaleChanged(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            viewModel.setSize(size = value)
        }
    }

    private fun onShowAuthorInfoChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Every switch change is forwarded, with no check on where it came from.
        viewModel.setShowAuthor(show = isChecked)
    }
}
