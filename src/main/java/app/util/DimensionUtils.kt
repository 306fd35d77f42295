/*
 * Converts dp to pixels using the current display's density.
 */
package app.util

import com.blankj.utilcode.util.SizeUtils

/** dp to px on the current display. */
object DimensionUtils {
    @JvmStatic
    fun dp(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())
}
