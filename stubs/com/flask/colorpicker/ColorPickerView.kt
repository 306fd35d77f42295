// Stand-in for QuadFlask colorpicker's ColorPickerView (library not served here): an HSV wheel where
// the touch's angle gives the hue and its distance from the centre the saturation; the lightness
// (HSV value) comes from the LightnessSlider named by app:lightnessSliderView.
package com.flask.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evdavex.mojito.widget.pkg.R
import com.flask.colorpicker.slider.LightnessSlider
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private var alphaValue = 0xFF
    private val changedListeners = mutableListOf<OnColorChangedListener>()
    private val selectedListeners = mutableListOf<OnColorSelectedListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sliderId: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ColorPickerView)
        sliderId = a.getResourceId(R.styleable.ColorPickerView_lightnessSliderView, 0)
        a.recycle()
    }

    val selectedColor: Int get() = Color.HSVToColor(alphaValue, hsv)
    val lightness: Float get() = hsv[2]

    /**
     * The updateText argument is ignored in this stub, while in the QuadFlask picker it decides
     * whether the colour text field is updated too.
     */
    fun setInitialColor(color: Int, updateText: Boolean) {
        alphaValue = Color.alpha(color)
        Color.colorToHSV(color, hsv)
        invalidate()
    }

    fun addOnColorChangedListener(listener: OnColorChangedListener) { changedListeners += listener }

    fun addOnColorSelectedListener(listener: OnColorSelectedListener) { selectedListeners += listener }

    /** Called by the slider: a change, not a selection. */
    fun setLightness(value: Float) {
        hsv[2] = value
        invalidate()
        changedListeners.forEach { it.onColorChanged(selectedColor) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (sliderId != 0) (rootView.findViewById<View>(sliderId) as? LightnessSlider)?.setColorPicker(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cx = width / 2f
        val cy = height / 2f
        val dx = event.x - cx
        val dy = event.y - cy
        // Hue and saturation come straight from the touch point here, while the QuadFlask picker
        // snaps to the nearest colour circle it draws.
        hsv[0] = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360).toFloat()
        hsv[1] = (hypot(dx, dy) / min(cx, cy)).coerceIn(0f, 1f)
        invalidate()
        changedListeners.forEach { it.onColorChanged(selectedColor) }
        if (event.action == MotionEvent.ACTION_UP) selectedListeners.forEach { it.onColorSelected(selectedColor) }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = min(cx, cy)
        if (r <= 0f) return
        // The wheel is a smooth gradient in this stub, while the QuadFlask picker draws rings of
        // small colour circles.
        paint.shader = SweepGradient(cx, cy, intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED), null)
        canvas.drawCircle(cx, cy, r, paint)
        paint.shader = RadialGradient(cx, cy, r, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawCircle(cx, cy, r, paint)
        paint.shader = null
        paint.color = Color.argb(((1 - hsv[2]) * 255).toInt(), 0, 0, 0)
        canvas.drawCircle(cx, cy, r, paint)
        val angle = Math.toRadians(hsv[0].toDouble())
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(cx + (cos(angle) * hsv[1] * r).toFloat(), cy + (sin(angle) * hsv[1] * r).toFloat(), r / 16, paint)
        paint.style = Paint.Style.FILL
    }
}
