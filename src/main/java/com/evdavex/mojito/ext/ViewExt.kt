/*
 * Helpers that wrap Android listeners and visibility, so callers pass a lambda or a Boolean.
 */
package com.evdavex.mojito.ext

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/** Minimum time between two accepted clicks on one view. */
private const val CLICK_INTERVAL_MS = 500L

/** Debounced click listener: a click within [CLICK_INTERVAL_MS] of the last accepted one is dropped. */
fun View.onClick(action: (View) -> Unit) {
    // Starting at minus the interval lets the first click through: at uptime 100 ms, 100 − (−500)
    // = 600 ≥ 500. Each onClick call keeps its own time, so setting a new listener resets the
    // interval.
    var last = -CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            action(it)
        }
    }
}

/** Shown when [visible], otherwise gone (takes no space). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Reports the whole text after every change. */
fun setOnTextChanged(view: EditText, onChanged: (String) -> Unit) {
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // beforeTextChanged and onTextChanged are ignored; a null Editable arrives as the string
        // "null".
        override fun afterTextChanged(s: Editable?) = onChanged(s.toString())
    })
}
