package com.evdavex.mojito.ext

import android.view.View

/** Top-level form of [View.onClick]. */
fun onClick(view: View, action: (View) -> Unit) = view.onClick(action)
