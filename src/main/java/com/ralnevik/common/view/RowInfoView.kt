package com.ralnevik.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralnevik.common.R
import com.ralnevik.common.databinding.LayoutInfoRowBinding

import e.k.a.e.g_2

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

        // Clickable so the whole row takes taps; activated is set once and never cleared here.
        isClickable = true
        isActivated = true
    }

    var title: String
        set(value) {
            binding.tvTitle.text = value
        }
        get() = binding.tvTitle.text.toString()

    /**
     * Any assignment, even an empty string, hides the arrow, and nothing in this class shows it
     * again.
     */
    var info: String
        set(value) {
            binding.tvInfo.text = value
            // a row showing info hides its arrow
            g_2.a(binding.ivArrowRight)
        }
        get() = binding.tvInfo.text.toString()
}
