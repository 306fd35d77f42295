/*
 * Presents a titled switch as a clickable settings row, letting callers set the checked state and
 * a checked-change listener.
 */
package com.evdavex.mojito.widget.pkg.view.config

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.databinding.LayoutSwitchBinding

class ConfigSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        LayoutSwitchBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_switch, this, true))

    init {
        isClickable = true
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvName.setText(title)
    }

    /**
     * Changing isChecked fires any listener already set, so setting the initial state before
     * setOnSwitchChangeListener avoids a spurious callback.
     */
    fun setSwitchChecked(checked: Boolean) {
        binding.widgetSwitch.isChecked = checked
    }

    /**
     * Replaces any earlier listener, unlike ConfigSliderView.addOnChangeListener, which
     * accumulates them.
     */
    fun setOnSwitchChangeListener(onSwitchChangeListener: CompoundButton.OnCheckedChangeListener) {
        binding.widgetSwitch.setOnCheckedChangeListener(onSwitchChangeListener)
    }
}
