package com.evdavex.mojito.widget.pkg.presentation.motto

import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.evdavex.mojito.entension.collectOnLifecycle
import com.evdavex.mojito.ext.setOnSingleClick
import com.evdavex.mojito.ext.setVisible
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter
import com.evdavex.mojito.widget.pkg.app.BaseWidgetFragment
import com.evdavex.mojito.widget.pkg.content.isEmptyColor
import com.evdavex.mojito.widget.pkg.content.toArgbColor
import com.evdavex.mojito.widget.pkg.content.toArgbColorCopy
import com.evdavex.mojito.widget.pkg.databinding.FragmentMottoAddOrEditBinding
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor
import com.evdavex.mojito.widget.pkg.model.WidgetMenu
import com.evdavex.mojito.widget.pkg.util.hideDivider
import com.evdavex.mojito.widget.pkg.util.showColorPicker
import com.evdavex.mojito.widget.pkg.util.showInputDialog
import com.evdavex.mojito.widget.pkg.util.showMenu
import com.evdavex.mojito.widget.pkg.util.withAlpha
import dagger.hilt.android.AndroidEntryPoint
import e.a.a.a.f_2
import e.a.a.a.w
import e.j.b.a
import javax.inject.Inject
import unnamed.DrawableUtils

@AndroidEntryPoint
class MottoAddOrEditFragment : BaseWidgetFragment<FragmentMottoAddOrEditBinding>() {
    /**
     * Scoped to the activity, so this fragment shares its motto state with the activity's other
     * screens.
     */
    private val viewModel by activityViewModels<MottoViewModel>()

    @Inject
    lateinit var mColorAdapter: ColorSelectorAdapter

    override fun onFirstViewCreated(lifecycleOwner: LifecycleOwner) {
        super.onFirstViewCreated(lifecycleOwner)
        // Every emission rebinds the whole screen, including the preview widget, so the motto in
        // the view model is the single source of what is shown.
        collectOnLifecycle(viewModel.mottoFlow) { motto ->
            bindingOf().widgetMotto.apply {
                ivBg.setImageDrawable(
                    DrawableUtils.createRoundedGradientDrawable(motto.toArgbColor())
                )
                tvMotto.text = motto.content
                tvMotto.setTextSize(motto.fontSize)
                tvMotto.setTextColor(motto.textColor)
                tvAuthor.setTextColor(motto.textColor)
                tvAuthor.text = motto.authorInfo
                // The author line shows only when the switch is on and there is author text to
                // show.
                tvAuthor.setVisible(motto.showAuthorInfo && motto.authorInfo.isNotEmpty())
            }

            bindingOf().rivContent.setInfo(motto.content)
            bindingOf().rivAuthorInfo.setInfo(motto.authorInfo)

            bindingOf().cardBgAlpha.setValue(motto.bgAlpha)
            bindingOf().cardFontScale.setValue(motto.fontSize)
            bindingOf().cardTextColorPreview.setPreviewColor(motto.textColor)

            bindingOf().cardShowAuthorInfo.setSwitchChecked(motto.showAuthorInfo)

            // An id of 0 means the motto has not been saved yet
            bindingOf().tvTitle.text = if (motto.id == 0L) {
                w.b(R.string.add_motto)
            } else {
                w.b(R.string.edit_motto)
            }
        }
    }

    override fun initRootView(view: View) {
        super.initRootView(view)

        bindingOf().toolbar.apply {
            setNavigationOnClickListener {
                navigateBack(viewModel.hasChanges())
            }

            setOnMenuItemClickListener {
                activityOf()?.showMenu {
                    when (it) {
                        WidgetMenu.DELETE -> {
                            viewModel.deleteMotto()
                            navigateBack()
                        }
                        WidgetMenu.RESET -> viewModel.resetMottoStyle()
                        else -> Unit
                    }
                }

                // Returning true marks the toolbar click as handled.
                true
            }
        }

        bindingOf().widgetMotto.tvMotto.setOnSingleClick {
            showEditDialog()
        }

        bindingOf().rivContent.apply {
            setTitle(w.b(R.string.widget_motto))
            setOnSingleClick {
                showEditDialog()
            }
        }

        bindingOf().rivAuthorInfo.apply {
            setTitle(w.b(R.string.author_info))
            setOnSingleClick {
                val ctx = activityOf() ?: return@setOnSingleClick
                showInputDialog(
                    ctx,
                    w.b(R.string.author_info),
                    bindingOf().rivAuthorInfo.getInfo(),
                    w.b(R.string.author_info)
                ) {
                    viewModel.setInfo(it)
                }
            }
        }

        bindingOf().fabSave.setOnSingleClick {
            viewModel.saveMotto()
            navigateBack()
        }

        bindingOf().rvColorSelector.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mColorAdapter
            mColorAdapter.submitList(WidgetMainColor.allColors())
            hideDivider()
        }

        mColorAdapter.setOnItemClickListener {
            if (it.isEmptyColor()) {
                // The empty-color entry opens a custom picker. While the user drags, only the
                // preview background changes, using the motto's current alpha so it matches the
                // saved look; the view model gets the color only on confirm.
                showColorPicker(requireActivity(),
                    viewModel.mottoFlow.value.toArgbColorCopy(),
                    onChanged = { color ->
                        val alpha = viewModel.mottoFlow.value.bgAlpha
                        bindingOf().widgetMotto.ivBg.setImageDrawable(
                            DrawableUtils.createRoundedGradientDrawable(
                                withAlpha(
                                    color,
                                    alpha
                                )
                            )
                        )
                    }) { color ->
                    viewModel.setColor(f_2.b(color))
                }
            } else {
                viewModel.setColor(it.color)
            }
        }

        bindingOf().cardBgAlpha.apply {
            setTitle(R.string.bg_alpha)
            // Only drags by the user reach the view model; the collector above sets this value
            // too, and passing that on would feed it straight back into the flow.
            addOnChangeListener(Slider.OnChangeListener { _, value, fromUser ->
                if (!fromUser) return@OnChangeListener
                viewModel.setAlpha(value)
            })
        }

        bindingOf().cardFontScale.apply {
            setTitle(R.string.font_scale)
            // The range is set before the initial value, which stays at the lower end until the
            // first motto arrives.
            setRange(10f, 100f)
            setValue(10f)

            // Same guard as the alpha slider: values set by the collector are not sent back to the
            // view model.
            addOnChangeListener(Slider.OnChangeListener { _, value, fromUser ->
                if (!fromUser) return@OnChangeListener
                viewModel.setSize(value)
            })
        }

        bindingOf().cardTextColorPreview.apply {
            setTitle(R.string.font_color)
            setOnSingleClick {
                // As with the background picker, the live preview touches only the text view, and
                // the view model changes only when the color is confirmed.
                showColorPicker(requireActivity(),
                    viewModel.mottoFlow.value.textColor,
                    onChanged = { color ->
                        bindingOf().widgetMotto.tvMotto.setTextColor(color)
                    }) { color ->
                    viewModel.setStyleIndex(color)
                }
            }
        }

        bindingOf().cardShowAuthorInfo.apply {
            setTitle(R.string.show_author_info)
            setOnSwitchChangeListener { _, isChecked ->
                viewModel.setShowAuthorInfo(isChecked)
            }
        }
    }

    private fun showEditDialog() {
        val activity = activityOf() ?: return
        // A finishing or destroyed activity cannot host a new dialog, so the edit view is not
        // opened then.
        if (activity.isDestroyed || activity.isFinishing) return
        a.a_2(context)
            .r(true)
            .p(true)
            .j(true)
            .w(f_2.c(Color.BLACK, 0.8f))
            .e(MottoEditView(activityOf()!!, viewModel))
            .H()
    }

    override fun onDestroyView() {
        // The adapter is injected into the fragment and outlives its view, so it is detached here
        // to keep the destroyed RecyclerView from being held through it.
        bindingOf().rvColorSelector.adapter = null
        super.onDestroyView()
    }
}
