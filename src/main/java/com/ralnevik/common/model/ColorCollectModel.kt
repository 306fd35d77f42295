/*
 * Color scheme model mapped with Gson: a name plus a list of color strings, from which four int
 * colors are parsed by position.
 */
package com.ralnevik.common.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.blankj.utilcode.util.ColorUtils

@Keep
data class ColorCollectModel(
    @SerializedName("colors")
    val colors: List<String> = emptyList(),
    @SerializedName("name")
    val name: String = "",
) {
    /**
     * These are parsed once at construction, so colors must hold at least five strings. Index 3 is
     * never read.
     */
    val colorBackground = ColorUtils.string2Int(colors[0])
    val colorStatusBar = ColorUtils.string2Int(colors[1])
    val colorPrimary = ColorUtils.string2Int(colors[2])
    val colorAccent = ColorUtils.string2Int(colors[4])
}
