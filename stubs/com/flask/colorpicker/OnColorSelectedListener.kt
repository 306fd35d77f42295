// Stand-in for QuadFlask colorpicker's listener (library not served here): the colour picked when the touch ends.
package com.flask.colorpicker

fun interface OnColorSelectedListener {
    fun onColorSelected(selectedColor: Int)
}
