// Stand-in for XPopup's BasePopupView (library not served here): the popup's layout is inflated
// into this view on the first show(), then onCreate() runs; the view is shown in a dialog window.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

/** Options set through XPopup.Builder. */
class PopupInfo {
    var destroyOnDismiss = false
    var autoOpenSoftInput = false
    var moveUpToKeyboard = false
    var shadowBgColor = Color.TRANSPARENT
}

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var popupInfo = PopupInfo()
    private var dialog: Dialog? = null

    protected open fun getImplLayoutId(): Int = 0

    /** Runs once, after the layout is inflated, before the popup first appears. */
    protected open fun onCreate() {}

    /** Window gravity and whether the popup fills the whole screen. */
    protected open val popupGravity: Int = Gravity.CENTER
    protected open val fullScreen: Boolean = false

    open fun show(): BasePopupView {
        val shown = dialog ?: Dialog(context).also { d ->
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            onCreate()
            (parent as? ViewGroup)?.removeView(this)
            d.setContentView(this)
            d.window?.run {
                // The colour fills only this dialog window, so a wrap-content popup is not shaded
                // around, while XPopup spreads its shadow colour over the screen behind the popup.
                setBackgroundDrawable(ColorDrawable(popupInfo.shadowBgColor))
                setGravity(popupGravity)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
                var mode = 0
                if (popupInfo.autoOpenSoftInput) mode = mode or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                if (popupInfo.moveUpToKeyboard) mode = mode or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                if (mode != 0) setSoftInputMode(mode)
            }
            dialog = d
        }
        // The popup appears at once, without the show animation XPopup plays.
        shown.show()
        return this
    }

    open fun dismiss() {
        dialog?.dismiss()
        if (popupInfo.destroyOnDismiss) {
            dialog = null
            removeAllViews()
        }
    }
}
