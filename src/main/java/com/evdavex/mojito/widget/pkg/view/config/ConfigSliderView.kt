/*
 * Wraps a Material slider and a title in a clickable settings row, passing range, value and change
 * listeners straight to the slider.
 */
package com.evdavex.mojito.widget.pkg.view.config

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.slider.Slider
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.databinding.LayoutSliderBinding

class ConfigSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        LayoutSliderBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_slider, this, true))

    init {
        isClickable = true
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvName.setText(title)
    }

    /**
     * Material Slider requires its value to lie within valueFrom to valueTo when drawn, so call
     * this before setValue and pass a value inside the range.
     */
    fun setRange(from: Float, to: Float) {
        binding.slider.valueFrom = from
        binding.slider.valueTo = to
    }

    fun setValue(value: Float) {
        binding.slider.value = value
    }

    /**
     * Adds rather than replaces, so each call stacks another listener on the slider.
     */
    fun addOnChangeListener(onChangeListener: Slider.OnChangeListener) {
        binding.slider.addOnChangeListener(onChangeListener)
    }
}
