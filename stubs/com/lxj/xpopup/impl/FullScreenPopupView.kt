// Stand-in for XPopup's FullScreenPopupView (library not served here): a popup filling the screen.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override val fullScreen: Boolean = true
}
