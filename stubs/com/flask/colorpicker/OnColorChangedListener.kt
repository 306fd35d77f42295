// Stand-in for QuadFlask colorpicker's listener (library not served here): every change while picking.
package com.flask.colorpicker

fun interface OnColorChangedListener {
    fun onColorChanged(selectedColor: Int)
}
