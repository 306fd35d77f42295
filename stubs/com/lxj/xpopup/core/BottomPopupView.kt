// Stand-in for XPopup's BottomPopupView (library not served here): a popup at the bottom of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BottomPopupView(context: Context) : BasePopupView(context) {
    /**
     * There is no slide-in or drag-to-dismiss here, unlike XPopup's BottomPopupView.
     */
    override val popupGravity: Int = Gravity.BOTTOM
}
