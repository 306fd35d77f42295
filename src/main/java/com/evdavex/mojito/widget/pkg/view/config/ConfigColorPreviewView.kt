/*
 * Builds a clickable settings row from a layout holding a title and a color swatch. Callers set
 * the title from a string resource and paint the swatch through setPreviewColor.
 */
package com.evdavex.mojito.widget.pkg.view.config

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.databinding.LayoutColorPreviewBinding

class ConfigColorPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates with attachToRoot true so the layout's views become children of this
     * ConstraintLayout, then binds them from the returned root.
     */
    private val binding =
        LayoutColorPreviewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_color_preview, this, true)
        )

    init {
        isClickable = true
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvName.setText(title)
    }

    fun setPreviewColor(color: Int) {
        binding.ivColorPreview.setBackgroundColor(color)
    }
}
