/*
 * Shows a bottom popup with a color picker that streams each change to onColorPreview and reports
 * one final color through onColorSelected. Picking a color updates currentColor. Confirm passes
 * that value, while cancel passes initialColor back, and both then dismiss the popup.
 */
package com.evdavex.mojito.widget.pkg.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorChangedListener
import com.flask.colorpicker.OnColorSelectedListener
import com.lxj.xpopup.core.BottomPopupView
import com.evdavex.mojito.widget.pkg.R

class ColorPickerPopup(
    context: Context,
    private val initialColor: Int,
    private val onColorPreview: (color: Int) -> Unit,
    private val onColorSelected: (color: Int) -> Unit
) : BottomPopupView(context), OnColorSelectedListener, OnColorChangedListener {
    override fun getImplLayoutId(): Int = R.layout.layout_color_picker

    /**
     * Holds -1 until onCreate copies initialColor in; after that only onColorSelected changes it,
     * never onColorChanged.
     */
    private var currentColor: Int = -1

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        // Reports the starting color so a caller that applied preview colors can restore it.
        onColorSelected.invoke(initialColor)
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onConfirmClick(view: View) {
        onColorSelected.invoke(currentColor)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        currentColor = initialColor

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(::onCancelClick)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(::onConfirmClick)
        findViewById<ColorPickerView>(R.id.color_picker_view).run {
            setInitialColor(initialColor, false)
            addOnColorSelectedListener(this@ColorPickerPopup)
            addOnColorChangedListener(this@ColorPickerPopup)
        }
    }

    /**
     * A selection both moves the value confirm will report and refreshes the preview.
     */
    override fun onColorSelected(selectedColor: Int) {
        currentColor = selectedColor
        onColorPreview.invoke(selectedColor)
    }

    /**
     * Intermediate changes only preview; currentColor stays, so confirm ignores a change that was
     * never selected.
     */
    override fun onColorChanged(selectedColor: Int) {
        onColorPreview.invoke(selectedColor)
    }
}
