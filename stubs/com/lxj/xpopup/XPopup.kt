// Stand-in for XPopup's XPopup.Builder (library not served here): only the members this app calls.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

object XPopup {
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        /** Forget the popup's views on dismiss, so the next show builds them anew. */
        fun isDestroyOnDismiss(destroy: Boolean) = apply { info.destroyOnDismiss = destroy }

        /** Show the keyboard with the popup. */
        fun autoOpenSoftInput(open: Boolean) = apply { info.autoOpenSoftInput = open }

        /** Resize the popup so the keyboard does not cover it. */
        fun moveUpToKeyboard(move: Boolean) = apply { info.moveUpToKeyboard = move }

        /** Colour shown behind the popup. */
        fun shadowBgColor(color: Int) = apply { info.shadowBgColor = color }

        /** Hands the popup, with these options, to the caller; it appears on [BasePopupView.show]. */
        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also { it.popupInfo = info }
    }
}
