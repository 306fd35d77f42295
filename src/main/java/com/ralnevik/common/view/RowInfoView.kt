/*
 * Information row view that inflates a title, info text and right-arrow layout into itself. Its
 * setters fill the title and info text, and setting info also hides the arrow.
 */
package com.ralnevik.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralnevik.common.R
import com.ralnevik.common.databinding.LayoutInfoRowBinding

import com.evdavex.mojito.ext.setVisible

import kotlin.jvm.JvmOverloads

class RowInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: LayoutInfoRowBinding

    init {
        binding = LayoutInfoRowBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_info_row, this, true)
        )

        // The row is clickable and activated from construction on.
        isClickable = true
        isActivated = true
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setInfo(info: String) {
        // The arrow is hidden on every call, and nothing in this class shows it again.
        binding.tvInfo.text = info
        // a row showing info hides its arrow
        binding.ivArrowRight.setVisible(false)
    }

    /**
     * Returns whatever text the info view currently holds, converted to a String.
     */
    fun getInfo(): String = binding.tvInfo.text.toString()
}
