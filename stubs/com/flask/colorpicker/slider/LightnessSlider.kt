// Stand-in for QuadFlask colorpicker's LightnessSlider (library not served here): a horizontal bar
// from dark to the picker's colour; touching it sets the picker's lightness.
package com.flask.colorpicker.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.flask.colorpicker.ColorPickerView

class LightnessSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var colorPicker: ColorPickerView? = null
    private var lightness = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColorPicker(picker: ColorPickerView) {
        colorPicker = picker
        lightness = picker.lightness
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        lightness = (event.x / width).coerceIn(0f, 1f)
        invalidate()
        colorPicker?.setLightness(lightness)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing in this stub redraws the bar when the picker's hue changes, while the QuadFlask
        // picker pushes each new colour to its slider.
        val full = FloatArray(3).also { Color.colorToHSV(colorPicker?.selectedColor ?: Color.WHITE, it) }
        full[2] = 1f
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, Color.BLACK, Color.HSVToColor(full), Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.shader = null
        paint.color = Color.WHITE
        val x = lightness * width
        canvas.drawRect(x - 2f, 0f, x + 2f, height.toFloat(), paint)
    }
}
