/*
 * Both defaults let a host override only what it needs: no swipe-back and no layout.
 */
package common.kit.base.ui.host

import android.os.Bundle

/** What a host activity tells its base: swipe-back support and the layout to set (0 = none). */
interface ActivityHost {
    fun canSwipeBack(): Boolean = false

    fun layoutId(savedInstanceState: Bundle?): Int = 0
}
