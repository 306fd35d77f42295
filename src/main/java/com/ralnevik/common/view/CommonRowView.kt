/*
 * Settings-style row view that inflates a title, subtitle and switch layout into itself and
 * configures it from XML attributes. The constructor reads the styled attributes, inflates the
 * layout, and then calls updateSubtitle. That call either hides the switch or picks the subtitle
 * text from the switch's checked state. setEnabled passes the enabled state on to the title,
 * subtitle and switch.
 */
package com.ralnevik.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralnevik.common.R
import com.ralnevik.common.databinding.CellCommonRowBinding

import com.blankj.utilcode.util.SizeUtils
import com.evdavex.mojito.ext.setVisible

import kotlin.jvm.JvmOverloads

class CommonRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CellCommonRowBinding
    private var subtitle: CharSequence? = null
    private var subtitleOn: CharSequence? = null
    private var subtitleOff: CharSequence? = null
    private var showSwitch: Boolean = false

    init {
        // Attributes are copied into fields and the array is recycled before the layout exists, so
        // the binding cannot be touched until after inflation.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonRowView)

        val title = array.getText(R.styleable.CommonRowView_title)
        subtitle = array.getText(R.styleable.CommonRowView_subtitle)
        subtitleOn = array.getText(R.styleable.CommonRowView_subtitleOn)
        subtitleOff = array.getText(R.styleable.CommonRowView_subtitleOff)
        showSwitch = array.getBoolean(R.styleable.CommonRowView_showSwitch, false)
        array.recycle()

        // Passing this as the root attaches the inflated layout to the row, and bind finds the
        // child views in it.
        binding = CellCommonRowBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.cell_common_row, this)
        )

        binding.tvTitle.text = title

        // no subtitle text of any kind: hide the subtitle view
        if (subtitle.isNullOrEmpty() && subtitleOn.isNullOrEmpty() && subtitleOff.isNullOrEmpty()) {
            binding.tvSubtitle.setVisible(false)
        }

        updateSubtitle()

        // The switch takes neither clicks nor focus itself, so it only displays its checked state.
        binding.switchRowSwitch.isClickable = false
        binding.switchRowSwitch.isFocusable = false
    }

    /**
     * Uses the on or off text for the given state when that text is set, otherwise subtitle,
     * otherwise an empty string. For example, checked with only subtitle set returns subtitle.
     */
    private fun getSubtitleText(isChecked: Boolean): CharSequence {
        return when {
            isChecked && subtitleOn != null -> subtitleOn!!
            !isChecked && subtitleOff != null -> subtitleOff!!
            else -> subtitle ?: ""
        }
    }

    /**
     * Rows without a switch hide it and show the plain subtitle; otherwise the switch state picks
     * the text.
     */
    private fun updateSubtitle() {
        // Without a switch, subtitleOn and subtitleOff are ignored.
        if (!showSwitch) {
            binding.switchRowSwitch.setVisible(false)
            binding.tvSubtitle.text = subtitle
            return
        }

        binding.tvSubtitle.text = getSubtitleText(isChecked = binding.switchRowSwitch.isChecked)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.switchRowSwitch.isEnabled = enabled
        binding.tvTitle.isEnabled = enabled
        binding.tvSubtitle.isEnabled = enabled
    }

    /**
     * Pixel sizes converted from dp once, when the companion is first used.
     */
    companion object {
        /** 默认左边内边距 */
        val defaultPadding = SizeUtils.dp2px(16f)

        /** 默认标题和内容的间距 */
        val defaultSpacing = SizeUtils.dp2px(8f)

        /** 默认行高度 */
        val defaultRowHeight = SizeUtils.dp2px(56f)
    }
}
